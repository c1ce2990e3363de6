// Stand-in for the host game's wind: a direction that turns through the days and an intensity that rises with height and bad weather.
package net.minecraft.core.world.wind;

import net.minecraft.core.world.World;

public class WindProvider {
	/** The fraction of a full turn. */
	public float getWindDirection(World world, float x, float y, float z) {
		double d = Math.floorMod(world.getRandomSeed(), 1000L) / 1000.0 + world.getWorldTime() / 48000.0;
		return (float) (d - Math.floor(d));
	}

	/** 0 to 1. */
	public float getWindIntensity(World world, float x, float y, float z) {
		double wave = 0.3 + 0.2 * Math.sin(world.getWorldTime() / 3000.0 + world.getRandomSeed() % 100L);
		return (float) Math.min(1.0, wave * Math.min(2.0, Math.max(0.0, y / 128.0)) + world.weatherManager.getWeatherPower() * 0.3);
	}
}
