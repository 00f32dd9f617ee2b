// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.resources.Identifier;

public record StructureTemplateManager(Map<Identifier, StructureTemplate> templates) {
	/**
	 * Map only; Minecraft also loads resources.
	 */
	public Optional<StructureTemplate> get(Identifier id) {
		return Optional.ofNullable(templates.get(id));
	}
}
