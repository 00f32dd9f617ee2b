/*
 * Builds identifiers in the melviria namespace, the mod id kept in MelviRiaConfig.
 */
package com.melviria;

import net.minecraft.resources.Identifier;

/** Identifier helpers for the melviria namespace. */
public final class Ids {

    private Ids() {}

    public static Identifier of(String path) {
        return Identifier.fromNamespaceAndPath(MelviRiaConfig.ID, path);
    }
}
