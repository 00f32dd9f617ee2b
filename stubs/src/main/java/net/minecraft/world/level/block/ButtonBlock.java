// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class ButtonBlock {
	public static final String FACE = "face";
}
