// Stand-in for Minecraft 1.21.1: where vertices go; the stand-in's renderers record models instead.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
