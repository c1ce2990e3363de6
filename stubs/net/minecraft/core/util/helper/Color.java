// Stand-in for the host's colour value: one ARGB int.
package net.minecraft.core.util.helper;

public class Color {
	private int argb;

	public Color setARGB(int argb) {
		this.argb = argb;
		return this;
	}

	public int getARGB() {
		return this.argb;
	}
}
