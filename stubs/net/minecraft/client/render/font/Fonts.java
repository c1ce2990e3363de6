// Stand-in for the host's font set: all three draw with the built-in easy font, the monospace one at a fixed advance.
package net.minecraft.client.render.font;

public enum Fonts {
	DEFAULT("default"),
	UNICODE("unicode"),
	MONOSPACE("monospace");

	private final String key;

	Fonts(String key) {
		this.key = key;
	}

	public String getKey() {
		return this.key;
	}

	public int fontHeight() {
		return 9;
	}
}
