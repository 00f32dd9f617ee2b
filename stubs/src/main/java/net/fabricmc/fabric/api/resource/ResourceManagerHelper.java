// Stand-in for Fabric API.
package net.fabricmc.fabric.api.resource;

import java.util.*;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;

public final class ResourceManagerHelper {
	/** The packs registered, for the game to offer. */
	public static final List<Pack> PACKS = new ArrayList<>();

	/** Reads the pack from resourcepacks/(id path) in the mod's folder. */
	public static void registerBuiltinResourcePack(Identifier id, ModContainer container, Component name,
			ResourcePackActivationType type) {
		Pack pack = Pack.readMetaAndCreate(new PackLocationInfo(id.toString(), name, PackSource.BUILT_IN, Optional.empty()),
				new PathPackResources.PathResourcesSupplier(container.root().resolve("resourcepacks/" + id.path())),
				PackType.SERVER_DATA,
				new PackSelectionConfig(type == ResourcePackActivationType.ALWAYS_ENABLED, Pack.Position.TOP, false));
		if (pack != null) {
			PACKS.add(pack);
		}
	}
}
