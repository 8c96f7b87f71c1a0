// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
	/**
	 * A fixed 256 bytes, and reads need flip(), unlike Netty's growing buffer.
	 */
	private final ByteBuffer buffer = ByteBuffer.allocate(256);

	public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) {
		this.buffer.putLong(pos.asLong());
		return this;
	}

	public BlockPos readBlockPos() {
		return BlockPos.of(this.buffer.getLong());
	}

	public RegistryFriendlyByteBuf flip() {
		this.buffer.flip();
		return this;
	}
}
