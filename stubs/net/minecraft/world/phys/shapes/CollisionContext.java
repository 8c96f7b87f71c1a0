// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public record CollisionContext(@Nullable Player player) {
	public static CollisionContext empty() {
		return new CollisionContext(null);
	}

	public static CollisionContext of(Player player) {
		return new CollisionContext(player);
	}
}
