// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

/**
 * Only two results exist here; Minecraft also has FAIL and others.
 */
public enum ItemInteractionResult {
	SUCCESS(InteractionResult.SUCCESS),
	PASS_TO_DEFAULT_BLOCK_INTERACTION(InteractionResult.PASS);

	private final InteractionResult result;

	ItemInteractionResult(InteractionResult result) {
		this.result = result;
	}

	public boolean consumesAction() {
		return this.result.consumesAction();
	}

	public InteractionResult result() {
		return this.result;
	}
}
