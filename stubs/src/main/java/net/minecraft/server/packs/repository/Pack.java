// Stand-in for Minecraft.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.file.Files;

import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, PackSelectionConfig selectionConfig, String description) {
	public enum Position { TOP, BOTTOM }

	/** Reads the folder's pack.mcmeta; null when it can't. */
	public static Pack readMetaAndCreate(PackLocationInfo location, PathPackResources.PathResourcesSupplier resources,
			PackType type, PackSelectionConfig selection) {
		try (Reader meta = Files.newBufferedReader(resources.path().resolve("pack.mcmeta"))) {
			// Needs a string description; a JSON text component gives null here, though the game
			// accepts one.
			String description = JsonParser.parseReader(meta).getAsJsonObject().getAsJsonObject("pack")
					.get("description").getAsString();
			return new Pack(location, selection, description);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return location.id() + " \"" + location.title().getString() + "\" (" + description + ") " + selectionConfig;
	}
}
