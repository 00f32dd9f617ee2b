/*
 * Lazily loads a properties file of on/off switches once per run, writing the default text first
 * when the file is absent, and answers boolean lookups from it. flag() is the only reader, and
 * packs() turns the three world switches into the ordered list of datapack folder names the mod
 * entry exposes. The loaded Properties object is cached in a static field behind a synchronized
 * accessor, so every caller sees the same values after the first lookup.
 */
package com.melviria;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Feature switches read from config/melviria.properties (created with defaults when missing). */
public final class MelviRiaConfig {

    public static final String ID = "melviria";
    private static final Path FILE = Paths.get("config", "melviria.properties");
    /**
     * Written verbatim as the file's first contents; every key here is set to true, matching the
     * true defaults that packs() passes to flag().
     */
    private static final String DEFAULT = ""
            + "# Grand World settings (true/false). World changes apply to newly generated chunks.\n"
            + "# Taller, sharper mountain ranges and higher highlands (best in a NEW world).\n"
            + "terrain=true\n"
            + "# Builder trees: EVERY vanilla tree is replaced by hand-built builder trees (root flares, 2x2 trunks, spiral limbs,\n"
            + "# two-leaf crowns, spruce cones), more flowers and grass.\n"
            + "nature=true\n"
            + "# World decoration: mossy boulders, fallen logs, berry bushes, flower meadows, rock spires, mushroom rings,\n"
            + "# pumpkin patches, snags, moss ponds, hollow logs, rock arches and stumps everywhere, giant ancient trees, old roads and small landmarks.\n"
            + "landmarks=true\n"
            + "# Client ambience: falling leaves under trees (MC < 1.21.5; newer versions have them) and fireflies at night.\n"
            + "fallingLeaves=true\n"
            + "fireflies=true\n"
            + "# Pollen motes drifting under the trees by day.\n"
            + "pollen=true\n";
    /**
     * Null until the first props() call and never reset afterwards, so edits to the file are not
     * seen until the next start.
     */
    private static Properties props;

    private MelviRiaConfig() {}

    private static synchronized Properties props() {
        if (props != null) {
            return props;
        }
        props = new Properties();
        // If creating or reading fails, the already cached (possibly partly filled) object is kept
        // and the load is not retried.
        try {
            if (!Files.exists(FILE)) {
                Files.createDirectories(FILE.getParent());
                Files.write(FILE, DEFAULT.getBytes(StandardCharsets.UTF_8));
            }
            try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
                props.load(reader);
            }
        } catch (IOException ignored) {
            // missing keys fall back to the defaults passed to flag()
        }
        return props;
    }

    public static boolean flag(String key, boolean def) {
        String raw = props().getProperty(key);
        // Boolean.parseBoolean accepts only "true" in any letter case, so a present but different
        // value such as "yes" reads as false rather than falling back to def.
        return raw == null ? def : Boolean.parseBoolean(raw.trim());
    }

    /** The datapack folders enabled by the config. */
    public static List<String> packs() {
        // Order is always terrain, nature, landmarks; an empty list means no packs get added.
        List<String> result = new ArrayList<>();
        if (flag("terrain", true)) {
            result.add("terrain");
        }
        if (flag("nature", true)) {
            result.add("nature");
        }
        if (flag("landmarks", true)) {
            result.add("landmarks");
        }
        return result;
    }
}
