/*
 * Decodes a template tree feature from JSON and plants it in GameRun's grass world. It checks
 * where the trunk lands, that the ground survives, that cover is added, that a spot beside the
 * tree is refused, and that an empty or unknown template places nothing.
 */
package com.melviria.world;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import net.minecraft.GameRun;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TemplateTreeTest {
	static boolean place(ServerLevel level, String templates, int x, int z) {
		// The random is seeded by x, so each spot gets the same draws every run; no chunk
		// generator is passed.
		return TemplateTree.CODEC.decode(JsonParser.parseString("{\"templates\": [" + templates + "]}").getAsJsonObject())
				.place(level, null, RandomSource.create(x), new BlockPos(x, 64, z));
	}

	@Test
	void plantsSunkAndCentredOnGrassWithCoverAndRefusesASpotBesideIt() {
		ServerLevel level = GameRun.world();
		assertTrue(place(level, "\"melviria:small_oak\"", 0, 0));
		// The template's trunk is six logs in its centre column, so landing on y 62 to 67 under an
		// origin at y 64 means the tree is sunk two blocks, through the grass into the dirt.
		for (int y = 62; y < 68; y++) {
			assertTrue(level.getBlockState(new BlockPos(0, y, 0)).is(Blocks.OAK_LOG));
		}
		assertTrue(level.getBlockState(new BlockPos(1, 63, 0)).is(Blocks.GRASS_BLOCK));
		// Before planting, only y 62 and 63 hold blocks, and the template's layer that lands at y
		// 64 is air apart from the trunk, so any other block there is added cover.
		assertTrue(level.blocks.keySet().stream().anyMatch(pos -> pos.getY() == 64 && !pos.equals(new BlockPos(0, 64, 0))));
		assertFalse(place(level, "\"melviria:small_oak\"", 2, 1));
	}

	@Test
	void anEmptyListOrAnUnknownTemplatePlacesNothing() {
		ServerLevel level = GameRun.world();
		assertFalse(place(level, "", 0, 0));
		assertFalse(place(level, "\"melviria:unknown\"", 0, 0));
		// A fresh world holds the same blocks, so equality shows neither call wrote anything.
		assertEquals(GameRun.world().blocks, level.blocks);
	}
}
