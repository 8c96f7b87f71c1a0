/*
 * Holds a validation outcome: success with a pattern and the activation message key, or failure
 * with no pattern and the given key.
 */
package com.zalralor.createfurnace.multiblock;

import org.jetbrains.annotations.Nullable;

public record ValidationResult(boolean success, @Nullable HeatMultiblockPattern pattern, String messageKey) {
	public static ValidationResult success(HeatMultiblockPattern pattern) {
		return new ValidationResult(true, pattern, "message.create_furnace.multiblock_activated");
	}

	public static ValidationResult fail(String messageKey) {
		return new ValidationResult(false, null, messageKey);
	}
}
