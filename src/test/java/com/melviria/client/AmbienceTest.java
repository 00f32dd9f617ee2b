/*
 * Ticks one oak leaf block through GameRun and checks which particle kinds appear by night and by
 * day as the fireflies and pollen switches change, and once the block below stops being air.
 */
package com.melviria.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melviria.MelviRiaConfigTest;

import java.util.List;

import net.minecraft.GameRun;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class AmbienceTest {
	static List<String> particles(Level level, boolean night) {
		// A fresh seed-3 random per call means every call sees the same draws. At one in 40, 300
		// ticks expect about 7.5 fireflies; distinct keeps only the kinds.
		return GameRun.particles(level, night, RandomSource.create(3), 300).stream().distinct().toList();
	}

	@Test
	void firefliesByNightAndPollenByDayUnderOpenLeavesWhileSwitchedOn() throws Exception {
		MelviRiaConfigTest.use(null);
		GameRun.weave();
		Level level = new Level();
		level.setBlock(new BlockPos(0, 70, 0), Blocks.OAK_LEAVES.defaultBlockState(), 2);
		assertEquals(List.of("firefly"), particles(level, true));
		assertEquals(List.of("spore_blossom_air"), particles(level, false));
		MelviRiaConfigTest.use("fireflies=false\n");
		assertEquals(List.of(), particles(level, true));
		assertEquals(List.of("spore_blossom_air"), particles(level, false));
		MelviRiaConfigTest.use("pollen=false\n");
		assertEquals(List.of(), particles(level, false));
		MelviRiaConfigTest.use(null);
		// Ambience needs air directly below the leaf, so dirt at y 69 stops even night fireflies
		// with every switch back on.
		level.setBlock(new BlockPos(0, 69, 0), Blocks.DIRT.defaultBlockState(), 2);
		assertEquals(List.of(), particles(level, true));
	}
}
