/*
 * Starts the mod under each loader and checks two things: the feature codec it registers, and the
 * data packs offered with terrain switched off. Only nature and landmarks should be offered, each
 * required and placed on top.
 */
package com.melviria;

import static org.junit.jupiter.api.Assertions.*;

import com.melviria.world.TemplateTree;

import java.util.List;

import net.minecraft.GameRun;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.Pack;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class LoaderStartTest {
	@ParameterizedTest
	@ValueSource(strings = {"fabric", "forge", "neoforge"})
	void registersTheFeatureTypeAndOffersTheSwitchedOnPacks(String loader) throws Exception {
		MelviRiaConfigTest.use("terrain=false\n");
		// The registry is static and shared by all three runs, so emptying it first shows that
		// this loader's start registered the codec.
		BuiltInRegistries.FEATURE_TYPE.keySet().clear();
		GameRun.load(loader);
		assertSame(TemplateTree.CODEC, BuiltInRegistries.FEATURE_TYPE.getValue(Ids.of("template_tree")));
		List<Pack> packs = GameRun.packs(loader, PackType.SERVER_DATA);
		assertEquals(List.of("MelviRia (nature)MelviRia nature", "MelviRia (landmarks)MelviRia landmarks"),
				packs.stream().map(pack -> pack.location().title().getString() + pack.description()).toList());
		packs.forEach(pack -> assertEquals(new PackSelectionConfig(true, Pack.Position.TOP, false), pack.selectionConfig()));
		// For Fabric, GameRun returns the registered packs whatever type is asked for, so only
		// Forge and NeoForge can show that no client resource pack is offered.
		if (!loader.equals("fabric")) {
			assertEquals(List.of(), GameRun.packs(loader, PackType.CLIENT_RESOURCES));
		}
	}
}
