// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class LeavesBlock {
	/** Handlers woven in at the head of animateTick, given its arguments and a CallbackInfo. */
	public static final List<Consumer<Object[]>> HEAD = new ArrayList<>();

	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		for (Consumer<Object[]> handler : HEAD) {
			handler.accept(new Object[] {state, level, pos, random, new CallbackInfo("animateTick", false)});
		}
	}
}
