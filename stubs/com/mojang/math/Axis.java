// Stand-in for Minecraft 1.21.1.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	/**
	 * Only YP, unlike Minecraft's six.
	 */
	Axis YP = radians -> new Quaternionf().rotationY(radians);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return this.rotation((float) Math.toRadians(degrees));
	}
}
