// Stand-in for the host game's biome list.
package net.minecraft.core.world.biome;

/**
 * Each constant registers itself as minecraft: plus its key.
 */
public class Biomes {
	public static final Biome OVERWORLD_PLAINS = new Biome("overworld.plains");
	public static final Biome OVERWORLD_FOREST = new Biome("overworld.forest");
	public static final Biome OVERWORLD_DESERT = new Biome("overworld.desert");
	public static final Biome OVERWORLD_TUNDRA = new Biome("overworld.tundra");
	public static final Biome NETHER_NETHER = new Biome("nether.nether");
	public static final Biome NETHER_ASH_PLAINS = new Biome("nether.ash_plains");
	public static final Biome NETHER_BONEYARD = new Biome("nether.boneyard");
}
