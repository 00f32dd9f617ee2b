// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.world.level.block.Blocks;

public record BlockIgnoreProcessor(List<Blocks> toIgnore) {}
