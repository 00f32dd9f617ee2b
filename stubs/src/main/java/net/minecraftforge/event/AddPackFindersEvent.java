// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record AddPackFindersEvent(PackType getPackType, Consumer<RepositorySource> sources) {
	public static final EventBus<AddPackFindersEvent> BUS = new EventBus<>();

	public void addRepositorySource(RepositorySource source) {
		sources.accept(source);
	}
}
