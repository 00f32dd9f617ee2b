// Stand-in for Minecraft: a particle type is its name.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final String FIREFLY = "firefly";
	public static final String SPORE_BLOSSOM_AIR = "spore_blossom_air";
}
