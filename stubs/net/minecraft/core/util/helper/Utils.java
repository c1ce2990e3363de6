// Stand-in for the host game's number formatting helpers.
package net.minecraft.core.util.helper;

public class Utils {
	public static long percentRound(double v) {
		return Math.round(v * 100.0);
	}

	public static double floor10(double v) {
		return Math.floor(v * 10.0) / 10.0;
	}

	public static double floor100(double v) {
		return Math.floor(v * 100.0) / 100.0;
	}
}
