/*
 * Injects at the start of every leaf block's animateTick and hands the block state, level,
 * position and random source to Ambience.leaves.
 */
package com.melviria.mixin.client;

import com.melviria.client.Ambience;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Client ambience hook on the leaf blocks' animateTick. */
@Mixin(LeavesBlock.class)
public abstract class LeavesBlockMixin {

    /**
     * require = 0 lets loading continue even if animateTick cannot be matched; the callback is
     * never cancelled, so the vanilla method still runs afterwards.
     */
    @Inject(method = "animateTick", at = @At("HEAD"), require = 0)
    private void melviria$ambience(BlockState state, Level level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        Ambience.leaves(state, level, pos, random);
    }
}
