// Stand-in for Minecraft 1.21.1: a text component; no language is loaded, so a translatable one shows its key.
package net.minecraft.network.chat;

public record Component(String text) {
	public static Component translatable(String key) {
		return new Component(key);
	}

	public String getString() {
		return this.text;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
