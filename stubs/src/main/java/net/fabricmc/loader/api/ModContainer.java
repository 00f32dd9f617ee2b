// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/** A loaded mod and the folder it was loaded from. */
public record ModContainer(Path root) {}
