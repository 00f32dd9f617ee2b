// Stand-in for Forge.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraft.GameRun;

public final class ModList {
	/** The mod file whose META-INF/mods.toml declares this id. */
	public static ModFileInfo getModFileById(String id) {
		return new ModFileInfo(new ModFile(GameRun.modRoot("META-INF/mods.toml", id).orElseThrow()));
	}

	public record ModFileInfo(ModFile getFile) {}

	public record ModFile(Path root) {
		public Path findResource(String... path) {
			return root.resolve(String.join("/", path));
		}
	}
}
