// Stand-in for Minecraft: a block is one of these names.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public enum Blocks {
	AIR, STRUCTURE_VOID, STRUCTURE_BLOCK, DIRT, GRASS_BLOCK, PODZOL, MOSS_BLOCK, OAK_LOG, OAK_LEAVES,
	LEAF_LITTER, STONE_BUTTON, FERN, MOSS_CARPET, DANDELION, POPPY, LILY_OF_THE_VALLEY;

	public BlockState defaultBlockState() {
		return new BlockState(this, Map.of());
	}
}
