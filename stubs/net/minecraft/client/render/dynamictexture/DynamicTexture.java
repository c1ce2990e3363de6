// Stand-in for the host's animated texture base; only its positive modulo helper is used.
package net.minecraft.client.render.dynamictexture;

public class DynamicTexture {
	/** a mod b, never negative for positive b. */
	public static int pmod(int a, int b) {
		return Math.floorMod(a, b);
	}
}
