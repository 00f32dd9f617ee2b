// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.GameRun;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.neoforged.bus.api.Event;

public final class AddPackFindersEvent extends Event {
	private final PackType packType;
	private final Consumer<RepositorySource> sources;

	public AddPackFindersEvent(PackType packType, Consumer<RepositorySource> sources) {
		this.packType = packType;
		this.sources = sources;
	}

	public PackType getPackType() {
		return packType;
	}

	/** Offers the pack at the location's path in the mod its namespace names. */
	public void addPackFinders(Identifier location, PackType type, Component title, PackSource source,
			boolean alwaysActive, Pack.Position position) {
		// No check that type matches getPackType(); NeoForge skips the pack then, while this stub
		// offers it to every event.
		Path path = GameRun.modRoot("META-INF/neoforge.mods.toml", location.namespace()).orElseThrow()
				.resolve(location.path());
		sources.accept(add -> {
			Pack pack = Pack.readMetaAndCreate(new PackLocationInfo(location.toString(), title, source, Optional.empty()),
					new PathPackResources.PathResourcesSupplier(path), type,
					new PackSelectionConfig(alwaysActive, position, false));
			if (pack != null) {
				add.accept(pack);
			}
		});
	}
}
