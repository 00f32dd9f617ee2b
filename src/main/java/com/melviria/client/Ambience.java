/*
 * Called from LeavesBlockMixin on every leaf block's animateTick. Under leaves with air below: now
 * and then a firefly at night and a pollen mote by day, each behind its switch. No falling leaves:
 * the game versions this targets (1.21.5 and later) drop them by themselves.
 */
package com.melviria.client;

import com.melviria.MelviRiaConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Fireflies by night and pollen by day under the trees. */
public final class Ambience {

    private Ambience() {}

    public static void leaves(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!level.getBlockState(pos.below()).isAir()) {
            return;
        }
        double x = pos.getX() + random.nextDouble();
        double z = pos.getZ() + random.nextDouble();
        if (level.isDarkOutside()) {
            // Now and then: one leaf block in 40 a tick by night, one in 30 by day.
            if (random.nextInt(40) == 0 && MelviRiaConfig.flag("fireflies", true)) {
                level.addParticle(ParticleTypes.FIREFLY, x, pos.getY() - 1 - 2 * random.nextDouble(), z, 0, 0, 0);
            }
        } else if (random.nextInt(30) == 0 && MelviRiaConfig.flag("pollen", true)) {
            level.addParticle(ParticleTypes.SPORE_BLOSSOM_AIR, x, pos.getY() - 0.05, z,
                    (random.nextDouble() - 0.5) * 0.02, -0.01, (random.nextDouble() - 0.5) * 0.02);
        }
    }
}
