// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public record StructureTemplate(Vec3i getSize, Map<BlockPos, BlockState> blocks) {
	/** Sets each block turned about the settings' pivot and moved by offset, less what a processor ignores. */
	public boolean placeInWorld(WorldGenLevel level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings,
			RandomSource random, int flags) {
		BlockPos c = settings.pivot;
		blocks.forEach((p, state) -> {
			int x = p.getX() - c.getX();
			int z = p.getZ() - c.getZ();
			// NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90: that many quarter turns clockwise
			for (int turn = 0; turn < settings.rotation.ordinal(); turn++) {
				int t = x;
				x = -z;
				z = t;
			}
			if (settings.processors.stream().noneMatch(i -> i.toIgnore().contains(state.getBlock()))) {
				level.setBlock(offset.offset(c.getX() + x, p.getY(), c.getZ() + z), state, flags);
			}
		});
		return !blocks.isEmpty();
	}
}
