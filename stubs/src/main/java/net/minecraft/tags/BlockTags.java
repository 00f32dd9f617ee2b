// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
	/**
	 * Only oak log; the game's tag holds every log.
	 */
	public static final Set<Blocks> LOGS = Set.of(Blocks.OAK_LOG);
}
