// Stand-in for the host game's biome; registers itself under its key.
package net.minecraft.core.world.biome;

import net.minecraft.core.data.registry.Registries;

public class Biome {
	public final String translationKey;

	public Biome(String key) {
		this.translationKey = "biome." + key + ".name";
		Registries.BIOMES.put("minecraft:" + key, this);
	}
}
