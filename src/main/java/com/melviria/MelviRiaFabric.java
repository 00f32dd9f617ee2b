/*
 * At mod startup, registers TemplateTree.CODEC under the template_tree id, then adds one
 * always-enabled built-in resource pack for each configured pack name.
 */
package com.melviria;

import com.melviria.world.TemplateTree;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class MelviRiaFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.FEATURE_TYPE, Ids.of("template_tree"), TemplateTree.CODEC);

        for (String pack : MelviRiaConfig.packs()) {
            // The pack name serves as both the id and the display label, so a pack named "x" shows
            // as "MelviRia (x)". orElseThrow aborts initialization if no "melviria" mod
            // container is loaded.
            ResourceManagerHelper.registerBuiltinResourcePack(
                    Ids.of(pack),
                    FabricLoader.getInstance().getModContainer(MelviRiaConfig.ID).orElseThrow(),
                    Component.literal("MelviRia (" + pack + ")"),
                    ResourcePackActivationType.ALWAYS_ENABLED
            );
        }
    }
}
