/*
 * Supplies the Nether's sky and particle effects: a zeroed sunrise color, a fog color that either
 * comes from the fog colorizer or fades a dark red by local temperature, and ash particles around
 * the player in two Nether biomes.
 */
package net.minecraft.client.render.worldtype;

import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.biome.provider.BiomeProviderNether;
import net.minecraft.core.world.type.WorldType;

public class WorldTypeFXNether extends WorldTypeFX {

	public WorldTypeFXNether(WorldType worldType) {
		super(worldType);
	}

	@Override
	public float[] getSunriseColor(float timeOfDay, float partialTick) {
		// Four zeroed components, so the sunrise tint has no color and no alpha.
		return new float[4];
	}

	@Override
	public Vec3 getFogColor(World world, double x, double y, double z, float celestialAngle, float partialTick) {
		if (Colorizers.fog.isEnabled()) {
			int blockX = MathHelper.floor(x);
			int blockY = MathHelper.floor(y);
			int blockZ = MathHelper.floor(z);
			// The colorizer packs RGB into one int; for example 0xFF8000 unpacks below to r=1.0,
			// g≈0.502, b=0.0.
			int color = Colorizers.fog.getColor(world, blockX, blockY, blockZ);
			float r = ((color >> 16) & 255) / 255.0F;
			float g = ((color >> 8) & 255) / 255.0F;
			float b = ((color) & 255) / 255.0F;
			return Vec3.getTempVec3(r, g, b);
		}
		float r = 0.23529412F;
		float g = 0.0F;
		float b = 0.0F;
		// The cast requires the world's biome provider to be a BiomeProviderNether.
		double temp = ((BiomeProviderNether) world.getBiomeProvider()).getTemperature(x, z);
		// Below 0.25 the fog is black, from 0.5 up it keeps the default red, and in between it
		// fades.
		if (temp < 0.25) {
			r = 0.0F;
			g = 0.0F;
			b = 0.0F;
		} else if (temp < 0.5) {
			// Maps 0.25..0.5 onto 0..1; for example temp 0.375 gives (0.375-0.25)*4 = 0.5.
			double toLerp = temp - 0.25;
			toLerp *= 4.0;
			r = MathHelper.lerp(0.0F, r, (float) toLerp);
			g = MathHelper.lerp(0.0F, g, (float) toLerp);
			b = MathHelper.lerp(0.0F, b, (float) toLerp);
		}
		return Vec3.getTempVec3(r, g, b);
	}

	@Override
	public void playerAnimationTick(World world, Player player) {
		int radius = 12;
		double x = player.x;
		double y = player.y;
		double z = player.z;
		Biome localBiome = world.getBlockBiome(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
		if (localBiome == Biomes.NETHER_ASH_PLAINS || localBiome == Biomes.NETHER_BONEYARD) {
			// Five random points in a 24-block cube centered on the player are tried each tick,
			// and a mote spawns only where the block id is 0.
			for (int i = 0; i < 5; i++) {
				double rx = x - radius + world.rand.nextDouble() * radius * 2.0;
				double ry = y - radius + world.rand.nextDouble() * radius * 2.0;
				double rz = z - radius + world.rand.nextDouble() * radius * 2.0;
				int spawnID = world.getBlockId(MathHelper.floor(rx), MathHelper.floor(ry), MathHelper.floor(rz));
				if (spawnID == 0) world.spawnParticle("ashmote", rx, ry, rz, 0.0, 0.0, 0.0, 0);
			}
		}
	}
}
