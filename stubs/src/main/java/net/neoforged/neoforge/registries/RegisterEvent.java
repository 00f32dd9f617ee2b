// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/** Fired on the mod bus when the registries take their entries. */
public final class RegisterEvent extends Event {}
