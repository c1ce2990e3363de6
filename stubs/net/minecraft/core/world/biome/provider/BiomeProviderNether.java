// Stand-in for the nether's biome provider: the colder the place, the more ash.
package net.minecraft.core.world.biome.provider;

import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;

public class BiomeProviderNether extends BiomeProvider {
	public BiomeProviderNether(long seed) {
		super(seed);
	}

	@Override
	public Biome getBiome(int x, int y, int z) {
		double t = this.getTemperature(x, z);
		return t < 0.3 ? Biomes.NETHER_BONEYARD : t < 0.5 ? Biomes.NETHER_ASH_PLAINS : Biomes.NETHER_NETHER;
	}
}
