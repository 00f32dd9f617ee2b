// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.util.Optional;

import net.minecraft.GameRun;

public final class FabricLoader {
	public static FabricLoader getInstance() {
		return new FabricLoader();
	}

	/** The mod whose fabric.mod.json declares this id. */
	public Optional<ModContainer> getModContainer(String id) {
		return GameRun.modRoot("fabric.mod.json", id).map(ModContainer::new);
	}
}
