// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Blocks;

public record BlockState(Blocks getBlock, Map<String, Object> values) {
	public boolean is(Blocks block) {
		return getBlock == block;
	}

	/** A block tag here is the set of its blocks. */
	public boolean is(Set<Blocks> tag) {
		return tag.contains(getBlock);
	}

	public boolean isAir() {
		return getBlock == Blocks.AIR;
	}

	public BlockState setValue(String property, Object value) {
		Map<String, Object> changed = new TreeMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
}
