// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public record MinecraftServer(StructureTemplateManager getStructureTemplateManager) {}
