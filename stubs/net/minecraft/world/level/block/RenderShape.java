// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/**
 * Minecraft also has ENTITYBLOCK_ANIMATED.
 */
public enum RenderShape {
	INVISIBLE,
	MODEL
}
