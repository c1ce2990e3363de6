/*
 * Starts a full client with a GLFW window and plays a world once, then places deer at x-offsets
 * from the player to test their runaway state. The state is read back from saved NBT. The tests
 * check what starts the runaway, how its timer counts down and survives save and load, and how the
 * spawn cap depends on the season. player and world are shared by every test, so each test removes
 * the entities it added.
 */
package net.minecraft.core.entity.animal;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenSelectWorld;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;
import net.minecraft.core.world.season.Seasons;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class MobDeerTest {
	@TempDir
	static File dir;
	static PlayerLocal player;
	static World world;

	@BeforeAll
	static void play() {
		Minecraft mc = new Minecraft(dir);
		// A real window is made, so these tests need a display.
		mc.startGame(new GameWindowGLFW());
		ScreenSelectWorld.playWorld(mc);
		player = mc.thePlayer;
		world = mc.currentWorld;
	}

	private static MobDeer deer(double distance) {
		MobDeer deer = new MobDeer(world);
		// The deer is at player height and the same z, so distance is the x-offset alone. A
		// negative offset puts it on the other side.
		deer.setPos(player.x + distance, player.y, player.z);
		world.addEntity(deer);
		return deer;
	}

	private static int runawayTimer(MobDeer deer) {
		// The timer is read through save() rather than a field, so these checks also cover what
		// gets written to NBT.
		return deer.save().getShort("RunawayTimer");
	}

	@Test
	void nearbyThreatsStartTheRunaway() {
		// A sneaking player 5 blocks away does not start the runaway. The same player standing up
		// does.
		player.input.sneak = true;
		MobDeer deer = deer(5);
		deer.onUpdate();
		assertEquals(0, runawayTimer(deer));
		player.input.sneak = false;
		deer.onUpdate();
		assertEquals(200, runawayTimer(deer));
		assertEquals(2.5F, deer.moveSpeed);
		Vec3 end = deer.pathToEntity.points[deer.pathToEntity.points.length - 1];
		// end is measured at the player's own y, so only horizontal distance counts. The path must
		// end farther from the player than the deer stands now.
		assertTrue(player.distanceToSqr(end.x, player.y, end.z) > player.distanceToSqr(deer));

		MobDeer far = deer(30);
		far.onUpdate();
		assertEquals(0, runawayTimer(far));
		MobWolf wolf = new MobWolf(world);
		wolf.setPos(far.x + 3, far.y, far.z);
		world.addEntity(wolf);
		// At 30 blocks the player is no threat, but a wolf 3 blocks from the deer is.
		far.onUpdate();
		assertEquals(200, runawayTimer(far));

		MobDeer hurt = deer(-30);
		hurt.hurt(player, 1, DamageType.COMBAT);
		// Hurting the deer sets the timer at once, with no update in between.
		assertEquals(200, runawayTimer(hurt));
		// Removes everything but the player so that the wolf and deer do not reach the later
		// tests.
		world.getLoadedEntityList().removeIf(e -> e != player);
	}

	@Test
	void runawayHopsSurvivesSaveAndLoadAndStopsAfter200Ticks() {
		// At 1000 blocks the player cannot trigger the runaway, so only the hurt starts it.
		MobDeer deer = deer(1000);
		deer.hurt(player, 1, DamageType.COMBAT);
		boolean hopped = false;
		for (int i = 0; i < 50; i++) {
			deer.onUpdate();
			// Only updates from the 21st on count. A hop is the deer rising more than 0.2 above
			// the player's height.
			hopped |= i >= 20 && deer.y > player.y + 0.2;
		}
		assertTrue(hopped);
		// 50 updates after a start of 200 leave 150. Each update lowers the timer by one, and a
		// reloaded copy keeps the value.
		assertEquals(150, runawayTimer((MobDeer) Entity.load(world, deer.save())));
		for (int i = 0; i < 150; i++) deer.onUpdate();
		assertEquals(2.5F, deer.moveSpeed);
		deer.onUpdate();
		// The timer reached 0 on the 200th update, but speed drops back only on the update after
		// that.
		assertEquals(0.8F, deer.moveSpeed);
		world.removeEntity(deer);
	}

	@Test
	void spawnCapIsFourInWinterOnly() {
		MobDeer deer = new MobDeer(world);
		world.setWorldTime(0);
		assertEquals(0, deer.getMaxSpawnedInChunk());
		while (world.getSeasonManager().getCurrentSeason() != Seasons.OVERWORLD_WINTER) world.setWorldTime(world.getWorldTime() + 24000L);
		// The loop above adds 24000 ticks at a time until the season is winter. Only then does the
		// cap become 4, where at time 0 it was 0.
		assertEquals(4, deer.getMaxSpawnedInChunk());
	}
}
