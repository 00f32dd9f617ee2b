// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
	Rotation rotation = Rotation.NONE;
	BlockPos pivot = new BlockPos(0, 0, 0);
	final List<BlockIgnoreProcessor> processors = new ArrayList<>();

	public StructurePlaceSettings setRotation(Rotation rotation) {
		this.rotation = rotation;
		return this;
	}

	public StructurePlaceSettings setRotationPivot(BlockPos pivot) {
		this.pivot = pivot;
		return this;
	}

	public StructurePlaceSettings setRandom(RandomSource random) {
		// The random is dropped; Minecraft's settings keep it.
		return this;
	}

	public StructurePlaceSettings addProcessor(BlockIgnoreProcessor processor) {
		processors.add(processor);
		return this;
	}
}
