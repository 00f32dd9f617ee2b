// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Registry<T> registry, String namespace,
		Map<String, Supplier<? extends T>> entries) {
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>());
	}

	public void register(String name, Supplier<? extends T> entry) {
		entries.put(name, entry);
	}

	/** The entries are registered when RegisterEvent fires on the bus. */
	public void register(IEventBus bus) {
		// Registers on each RegisterEvent; NeoForge registers only for the event naming this
		// registry.
		bus.addListener(RegisterEvent.class, fired -> entries.forEach((name, entry) ->
				Registry.register(registry, Identifier.fromNamespaceAndPath(namespace, name), entry.get())));
	}
}
