/*
 * Registers one custom world-generation feature type and adds bundled data packs from the mod's
 * own file to the server data pack list. The constructor registers the feature type on the mod bus
 * group and subscribes addPacks to pack discovery. When server data packs are discovered, each
 * name from MelviRiaConfig.packs() is looked up under the mod file's "datapacks" folder and
 * offered as a required built-in pack.
 */
package com.melviria;

import com.melviria.world.TemplateTree;
import com.mojang.serialization.MapCodec;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

@Mod(MelviRiaConfig.ID)
public final class MelviRiaForge {
	public MelviRiaForge(FMLJavaModLoadingContext context) {
		// This subscribes on the event's own bus, not on the mod bus group passed to
		// registerFeatures.
		AddPackFindersEvent.BUS.addListener(MelviRiaForge::addPacks);
		registerFeatures(context.getModBusGroup());
	}

	private static void registerFeatures(BusGroup bus) {
		final DeferredRegister<MapCodec<? extends Feature>> features =
				DeferredRegister.create(Registries.FEATURE_TYPE, MelviRiaConfig.ID);
		features.register("template_tree", () -> TemplateTree.CODEC);
		// Entries are created only after the register is attached to the bus group, so without
		// this call the feature type would never exist.
		features.register(bus);
	}

	private static void addPacks(final AddPackFindersEvent event) {
		// Pack discovery also runs for client resources, and those are skipped here.
		if (event.getPackType() != PackType.SERVER_DATA) {
			return;
		}
		for (final String name : MelviRiaConfig.packs()) {
			addPack(event, name);
		}
	}

	// Registers a bundled data pack from the mod file's "datapacks" folder as a required built-in pack.
	private static void addPack(final AddPackFindersEvent event, final String name) {
		final Path path = ModList.getModFileById(MelviRiaConfig.ID)
				.getFile()
				.findResource("datapacks", name);
		// For example, the name "trees" gives the id "melviria/trees" and the title "MelviRia
		// (trees)".
		final String id = MelviRiaConfig.ID + "/" + name;
		final Component title = Component.literal("MelviRia (" + name + ")");
		event.addRepositorySource(consumer -> {
			// The selection config marks the pack as required, so it cannot be turned off, and
			// places it at the top, where it overrides lower packs.
			final Pack pack = Pack.readMetaAndCreate(
					new PackLocationInfo(id, title, PackSource.BUILT_IN, Optional.empty()),
					new PathPackResources.PathResourcesSupplier(path),
					PackType.SERVER_DATA,
					new PackSelectionConfig(true, Pack.Position.TOP, false)
			);
			// readMetaAndCreate returns null when the pack metadata cannot be read, and that pack
			// is then left out.
			if (pack != null) {
				consumer.accept(pack);
			}
		});
	}
}
