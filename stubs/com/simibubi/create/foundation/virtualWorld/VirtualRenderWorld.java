// Stand-in for Create 6.0.
package com.simibubi.create.foundation.virtualWorld;

import net.minecraft.world.level.Level;

public class VirtualRenderWorld extends Level {
	public VirtualRenderWorld() {
		super(true);
	}
}
