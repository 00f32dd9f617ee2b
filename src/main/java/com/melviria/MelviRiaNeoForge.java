/*
 * Mod entry point: its constructor hooks datapack discovery on the mod event bus and registers the
 * template tree feature type under the melviria namespace. When NeoForge asks for pack finders,
 * each folder name the config enables is exposed as a built-in server data pack.
 */
package com.melviria;

import com.melviria.world.TemplateTree;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/** NeoForge entry: ships the MelviRia world-generation datapacks + the template_tree feature. */
@Mod(MelviRiaConfig.ID)
public final class MelviRiaNeoForge {

    public MelviRiaNeoForge(IEventBus bus) {
        bus.addListener(MelviRiaNeoForge::addPacks);
        // The deferred register only holds the entry until features.register(bus) attaches it to
        // the mod bus, so both calls must run during construction.
        DeferredRegister<MapCodec<? extends Feature>> features =
                DeferredRegister.create(Registries.FEATURE_TYPE, MelviRiaConfig.ID);
        features.register("template_tree", () -> TemplateTree.CODEC);
        features.register(bus);
    }

    private static void addPacks(AddPackFindersEvent event) {
        // Client resource-pack discovery fires the same event; only server data is handled.
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }
        for (String name : MelviRiaConfig.packs()) {
            addPack(event, name);
        }
    }

    private static void addPack(AddPackFindersEvent event, String name) {
        // Each pack lives under datapacks/<name> in the mod's resources, is marked always active
        // and is placed at the top so its files override lower packs.
        event.addPackFinders(Ids.of("datapacks/" + name), PackType.SERVER_DATA,
                Component.literal("MelviRia (" + name + ")"),
                PackSource.BUILT_IN, true, Pack.Position.TOP);
    }
}
