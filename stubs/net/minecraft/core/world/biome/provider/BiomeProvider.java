// Stand-in for the host game's biome provider: temperature and humidity as smooth waves over x and z, shifted by the seed, choose the biome.
package net.minecraft.core.world.biome.provider;

import java.util.Random;

import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;

public class BiomeProvider {
	private final double[] offsets = new double[4];

	public BiomeProvider(long seed) {
		Random random = new Random(seed);
		for (int i = 0; i < 4; i++) this.offsets[i] = random.nextDouble() * 1000.0;
	}

	/** 0 to 1. */
	public double getTemperature(double x, double z) {
		return 0.5 + 0.25 * Math.sin((x + this.offsets[0]) / 97.0) + 0.25 * Math.sin((z + this.offsets[1]) / 83.0);
	}

	/** 0 to 1. */
	public double getHumidity(double x, double z) {
		return 0.5 + 0.25 * Math.sin((x + this.offsets[2]) / 71.0) + 0.25 * Math.cos((z + this.offsets[3]) / 109.0);
	}

	public Biome getBiome(int x, int y, int z) {
		double t = this.getTemperature(x, z);
		double h = this.getHumidity(x, z);
		if (t < 0.3) return Biomes.OVERWORLD_TUNDRA;
		if (t > 0.7 && h < 0.4) return Biomes.OVERWORLD_DESERT;
		return h > 0.6 ? Biomes.OVERWORLD_FOREST : Biomes.OVERWORLD_PLAINS;
	}
}
