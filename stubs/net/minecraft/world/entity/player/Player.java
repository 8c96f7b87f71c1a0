// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Player {
	private final Inventory inventory = new Inventory(this);
	@Nullable
	public AbstractContainerMenu containerMenu;
	private Level level;
	private Vec3 position = new Vec3(0.5, 0.0, 0.5);
	private Direction direction = Direction.NORTH;

	protected Player(Level level) {
		this.level = level;
	}

	public Level level() {
		return this.level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Vec3 position() {
		return this.position;
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public Direction getDirection() {
		return this.direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.position.x() - x) * (this.position.x() - x) + (this.position.y() - y) * (this.position.y() - y)
				+ (this.position.z() - z) * (this.position.z() - z);
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		// The off hand always gives EMPTY here; Minecraft returns the offhand slot's stack.
		return hand == InteractionHand.MAIN_HAND ? this.inventory.getSelected() : ItemStack.EMPTY;
	}
}
