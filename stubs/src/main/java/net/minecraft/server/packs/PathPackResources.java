// Stand-in for Minecraft.
package net.minecraft.server.packs;

import java.nio.file.Path;

public final class PathPackResources {
	/** A pack read from a folder. */
	public record PathResourcesSupplier(Path path) {}
}
