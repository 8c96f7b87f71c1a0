// Stand-in for Mojang's DataFixerUpper as used by Minecraft 1.21.1: a block's codec; nothing here encodes.
package com.mojang.serialization;

public final class MapCodec<A> {
}
