// Stand-in for Minecraft: a registry's key is the registry itself.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class Registries {
	public static final Registry<MapCodec<? extends Feature>> FEATURE_TYPE = BuiltInRegistries.FEATURE_TYPE;
}
