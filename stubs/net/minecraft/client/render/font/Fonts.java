// Stand-in for the host's font set: all three draw with the built-in easy font, the monospace one at a fixed advance.
package net.minecraft.client.render.font;

public enum Fonts {
	DEFAULT,
	UNICODE,
	MONOSPACE;

	public String getKey() {
		return this.name().toLowerCase();
	}

	public int fontHeight() {
		return 9;
	}
}
