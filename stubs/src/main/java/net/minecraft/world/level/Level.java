// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks in a map (air where none is set), day or night, and the particles given. */
public class Level {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<String> particles = new ArrayList<>();
	public boolean night;

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
		return true;
	}

	public boolean isDarkOutside() {
		return night;
	}

	public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(type);
	}
}
