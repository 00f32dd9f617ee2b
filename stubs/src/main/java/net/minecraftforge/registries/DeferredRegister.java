// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public record DeferredRegister<T>(Registry<T> registry, String namespace,
		Map<String, Supplier<? extends T>> entries) {
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>());
	}

	public void register(String name, Supplier<? extends T> entry) {
		entries.put(name, entry);
	}

	/** The entries are registered when the group fires registration. */
	public void register(BusGroup group) {
		// Registers on every group post; Forge waits for this registry's RegisterEvent.
		group.addListener(fired -> entries.forEach((name, entry) ->
				Registry.register(registry, Identifier.fromNamespaceAndPath(namespace, name), entry.get())));
	}
}
