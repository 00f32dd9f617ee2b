/*
 * Checks how MelviRiaConfig reads config/melviria.properties. It also gives the other tests use,
 * which swaps the file and clears the cached props so that the next lookup reads it again.
 */
package com.melviria;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.Test;

public class MelviRiaConfigTest {
	static final Path FILE = Path.of("config", "melviria.properties");

	/** Writes the config file (none for null) and lets the next lookup read it as a new start would. */
	public static void use(String text) throws Exception {
		Files.deleteIfExists(FILE);
		if (text != null) {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, text);
		}
		Field props = MelviRiaConfig.class.getDeclaredField("props");
		props.setAccessible(true);
		props.set(null, null);
	}

	@Test
	void firstLookupWritesAllSixSwitchesOnAndListsEveryPack() throws Exception {
		use(null);
		assertEquals(List.of("terrain", "nature", "landmarks"), MelviRiaConfig.packs());
		// matches needs the whole line to be a word, then =, then true, so six such lines mean the
		// first lookup wrote every switch on.
		assertEquals(6, Files.readAllLines(FILE).stream().filter(line -> line.matches("\\w+=true")).count());
	}

	@Test
	void onlyTrueInAnyCaseSwitchesOnAndAMissingKeyTakesTheDefault() throws Exception {
		// yes is not true, so landmarks is off, while TRUE still counts. Terrain and pollen are
		// absent and take their defaults: on for the pack list, and the false passed to flag.
		use("nature=false\nlandmarks=yes\nfireflies=TRUE\n");
		assertEquals(List.of("terrain"), MelviRiaConfig.packs());
		assertTrue(MelviRiaConfig.flag("fireflies", false));
		assertFalse(MelviRiaConfig.flag("pollen", false));
	}
}
