/*
 * Starts a client in the overworld, goes through a portal to the nether, and checks the nether's
 * effects. Sunrise colour must be all zeros. Fog colour must follow the biome temperature in three
 * bands. Ash particles must appear in ash biomes only while open air surrounds the player. ashAt
 * clears the particle engine, moves the player, runs 20 animation ticks and counts what spawned.
 */
package net.minecraft.client.render.worldtype;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.LevelData;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.biome.provider.BiomeProviderNether;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class WorldTypeFXNetherTest {
	@Test
	void fogByTemperatureNoSunriseAndAshInAshBiomeAir(@TempDir File dir) {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		mc.startWorld(new World(Dimension.OVERWORLD, new LevelData(3L)), new PlayerControllerSP(mc));
		mc.usePortal(Dimension.NETHER.id, null);
		World nether = mc.currentWorld;
		WorldTypeFX fx = WorldTypeFXDispatcher.getInstance().getDispatch(nether.getWorldType());
		// The sunrise colour has four components, and all of them are zero.
		assertArrayEquals(new float[4], fx.getSunriseColor(0.75F, 0.5F));

		BiomeProviderNether provider = (BiomeProviderNether) nether.getBiomeProvider();
		boolean[] seen = new boolean[3];
		// 2000 points on the x = z diagonal, every 3 blocks from 0 to 5997.
		for (int x = 0; x < 6000; x += 3) {
			double t = provider.getTemperature(x, x);
			Vec3 fog = fx.getFogColor(nether, x, 64, x, 0F, 0F);
			int band = t < 0.25 ? 0 : t < 0.5 ? 1 : 2;
			seen[band] = true;
			// Below 0.25 the fog is black, above 0.5 the red channel is flat, and in between it
			// ramps linearly: at t = 0.375 it is 0.125 × 4 × 0.23529412 ≈ 0.1176.
			double red = band == 0 ? 0 : band == 1 ? (t - 0.25) * 4 * 0.23529412 : 0.23529412;
			assertArrayEquals(new double[]{red, 0, 0}, new double[]{fog.x, fog.y, fog.z}, 1e-5);
		}
		// All three bands must show up, or some branch of the check never ran.
		assertArrayEquals(new boolean[]{true, true, true}, seen);

		Player player = mc.thePlayer;
		// At the plain nether biome no particles spawn, while ash plains and boneyard both spawn
		// some.
		assertEquals(0, ashAt(mc, fx, player, firstX(nether, Biomes.NETHER_NETHER)));
		int ashX = firstX(nether, Biomes.NETHER_ASH_PLAINS);
		assertTrue(ashAt(mc, fx, player, ashX) > 0);
		assertTrue(ashAt(mc, fx, player, firstX(nether, Biomes.NETHER_BONEYARD)) > 0);
		for (int x = -12; x <= 12; x++) {
			for (int y = -12; y <= 12; y++) {
				// Fills a 25-block cube of netherrack around (ashX, 40, ashX), so the player is
				// enclosed and must spawn no ash.
				for (int z = -12; z <= 12; z++) nether.setBlockWithNotify(ashX + x, 40 + y, ashX + z, Blocks.NETHERRACK.id());
			}
		}
		assertEquals(0, ashAt(mc, fx, player, ashX));
	}

	private static int firstX(World world, Biome biome) {
		// Scans the diagonal at y = 40 and returns the first x in the biome. It does not end if
		// the biome never appears there.
		int x = 0;
		while (world.getBlockBiome(x, 40, x) != biome) x++;
		return x;
	}

	/** Particles spawned by 20 animation ticks with the player at (x, 40, x), in open air up high. */
	private static int ashAt(Minecraft mc, WorldTypeFX fx, Player player, int x) {
		// Clearing first means the count covers only these 20 ticks.
		mc.particleEngine.clear();
		player.setPos(x + 0.5, 40, x + 0.5);
		for (int i = 0; i < 20; i++) fx.playerAnimationTick(player.world, player);
		return mc.particleEngine.getParticleCount();
	}
}
