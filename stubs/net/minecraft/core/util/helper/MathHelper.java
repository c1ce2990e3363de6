// Stand-in for the host game's math helpers.
package net.minecraft.core.util.helper;

public class MathHelper {
	/**
	 * Exact Math.sin, unlike the game's table lookup, so results differ slightly.
	 */
	public static float sin(float a) {
		return (float) Math.sin(a);
	}

	public static float cos(float a) {
		return (float) Math.cos(a);
	}

	public static float sqrt_float(float f) {
		return (float) Math.sqrt(f);
	}

	public static int floor(double d) {
		return (int) Math.floor(d);
	}

	public static int ceil(double d) {
		return (int) Math.ceil(d);
	}

	public static float abs(float f) {
		return Math.abs(f);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	public static double lerp(double a, double b, double t) {
		return a + (b - a) * t;
	}

	public static float toRadians(float degrees) {
		return degrees * (float) Math.PI / 180.0F;
	}
}
