// Stand-in for the host game's registries of named things.
package net.minecraft.core.data.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.world.biome.Biome;

public class Registries {
	public static final Registry<Biome> BIOMES = new Registry<>();

	public static class Registry<T> extends LinkedHashMap<String, T> {
		public String getKey(T value) {
			for (Map.Entry<String, T> e : this.entrySet()) {
				if (e.getValue() == value) return e.getKey();
			}
			return null;
		}
	}
}
