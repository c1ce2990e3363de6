// Stand-in for the host game's world types: the flat layers, biomes, seasons, weather and wind of a dimension.
package net.minecraft.core.world.type;

import java.util.function.IntUnaryOperator;
import java.util.function.LongFunction;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.biome.provider.BiomeProvider;
import net.minecraft.core.world.biome.provider.BiomeProviderNether;
import net.minecraft.core.world.season.Season;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.wind.WindProvider;

/**
 * Each type fixes its flat layers by height, a seeded biome provider factory, its season cycle and
 * wind; the nether has no sky, seasons or wind provider.
 */
public class WorldType {
	public static final WorldType OVERWORLD = new WorldType(true, y -> y == 0 ? Blocks.BEDROCK.id() : y < 3 ? Blocks.DIRT.id() : y == 3 ? Blocks.GRASS.id() : 0,
		BiomeProvider::new, new Season[]{Seasons.OVERWORLD_SPRING, Seasons.OVERWORLD_SUMMER, Seasons.OVERWORLD_FALL, Seasons.OVERWORLD_WINTER}, new WindProvider());
	public static final WorldType NETHER = new WorldType(false, y -> y == 0 ? Blocks.BEDROCK.id() : y < 4 ? Blocks.NETHERRACK.id() : 0,
		BiomeProviderNether::new, new Season[0], null);

	public final boolean hasSky;
	/** The block id a new world has at each height; the same everywhere. */
	public final IntUnaryOperator layers;
	public final LongFunction<BiomeProvider> biomeProvider;
	public final Season[] seasons;
	private final WindProvider windManager;

	public WorldType(boolean hasSky, IntUnaryOperator layers, LongFunction<BiomeProvider> biomeProvider, Season[] seasons, WindProvider windManager) {
		this.hasSky = hasSky;
		this.layers = layers;
		this.biomeProvider = biomeProvider;
		this.seasons = seasons;
		this.windManager = windManager;
	}

	public WindProvider getWindManager() {
		return this.windManager;
	}

	public Weather getDefaultWeather() {
		return Weather.CLEAR;
	}
}
