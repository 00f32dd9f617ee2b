// Stand-in for Forge.
package net.minecraftforge.eventbus.api.bus;

/** The mod bus group; here it carries registration alone. */
public final class BusGroup extends EventBus<BusGroup> {}
