/*
 * Starts a real client on a temporary directory, opens a world once and shares that player and
 * world with every test, so tests can see each other's changes. Forward input is fed by replacing
 * the player's input with one that reads a queue, one value per world tick. The tests cover
 * sprinting on a double tap, chat history, being pushed out of blocks, commands, health changes,
 * item pickup stats, portal travel and saving.
 */
package net.minecraft.client.entity.player;

import com.mojang.nbt.tags.CompoundTag;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenSelectWorld;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.net.ChatLine;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class PlayerLocalTest {
	@TempDir
	static File dir;
	static Minecraft mc;
	static PlayerLocal player;
	static World world;

	@BeforeAll
	static void play() {
		mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ScreenSelectWorld.playWorld(mc);
		player = mc.thePlayer;
		world = mc.currentWorld;
	}

	/** Ticks the world once per value, with that much forward input. */
	private static void forward(float... values) {
		Deque<Float> queue = new ArrayDeque<>();
		// The replacement input reads only the queue and gives 0 once it is empty, so no key state
		// affects movement in these tests.
		player.input = new PlayerInput(mc.gameSettings) {
			@Override
			public void tick(PlayerLocal p) {
				this.moveForward = queue.isEmpty() ? 0.0F : queue.poll();
			}
		};
		for (float v : values) {
			// One value is queued just before each tick, so each tick takes exactly the value
			// added for it.
			queue.add(v);
			world.tick();
		}
	}

	@Test
	void sprintStartsOnDoubleTapWithinSevenTicksOnly() {
		// Holding forward after a single press does not start a sprint.
		forward(0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		assertFalse(player.isSprinting());
		// Presses at ticks 8 and 16 are eight ticks apart, which is too slow for a double tap.
		forward(0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1);
		assertFalse(player.isSprinting());
		// A release and a press right after the last press make a fast double tap.
		forward(0, 1);
		assertTrue(player.isSprinting());
		// Letting go of forward ends the sprint.
		forward(0);
		assertFalse(player.isSprinting());
	}

	@Test
	void sendHistoryKeepsNewestHundredWithoutRepeats() {
		// After 105 messages the oldest five have dropped; repeating m50 moves it to the end
		// instead of adding a second copy.
		for (int i = 0; i < 105; i++) player.addToSendHistory("m" + i);
		player.addToSendHistory("m50");
		assertEquals(100, player.messageHistory.size());
		assertEquals("m5", player.messageHistory.get(0));
		assertEquals("m50", player.messageHistory.get(99));
		assertEquals(1, player.messageHistory.stream().filter("m50"::equals).count());
	}

	@Test
	void checkInTilePushesTowardNearestOpenSide() {
		// With stone at x 10, the point 10.8 lies inside it, 0.2 from the open +x face and 0.3
		// from the -z face, so the push is +0.1 along x.
		world.setBlockWithNotify(10, 4, 0, Blocks.STONE.id());
		assertTrue(player.checkInTile(10.8, 4.5, 0.3));
		assertEquals(0.1F, player.xd, 1e-6);
		// With x 11 also stone the +x side is closed, so the next nearest, -z at 0.3 away, wins
		// and xd reads 0.
		world.setBlockWithNotify(11, 4, 0, Blocks.STONE.id());
		assertTrue(player.checkInTile(10.8, 4.5, 0.3));
		assertEquals(0.0, player.xd);
		assertEquals(-0.1F, player.zd, 1e-6);
		// A point inside block 12, outside both stones, is not in a tile.
		assertFalse(player.checkInTile(12.5, 4.5, 0.5));
	}

	@Test
	void commandsRunAndUnknownOnesComeBackRed() throws Exception {
		// Commands go through the same chat path as ordinary messages.
		player.sendChatMessage("/gamemode creative");
		assertSame(Gamemode.creative, player.getGamemode());
		player.sendChatMessage("/gamemode survival");
		player.sendChatMessage("/fly");
		// The chat list is private to HudIngame, so reflection reads it, and the test takes index
		// 0 as the newest line.
		Field chat = HudIngame.class.getDeclaredField("chatMessageList");
		chat.setAccessible(true);
		String newest = ((List<?>) chat.get(mc.hudIngame)).get(0) instanceof ChatLine line ? line.message.toString() : "";
		assertTrue(newest.startsWith(TextFormatting.RED.toString()) && newest.contains("/fly"), newest);
	}

	@Test
	void setHealthHurtsBelowAndHealsAbove() {
		// Starts from 20 through setHealthRaw, so only the later setHealth calls are checked for
		// side effects.
		player.setHealthRaw(20);
		player.setHealth(15);
		assertEquals(15, player.getHealth());
		// Losing health sets hurtTime to 10 and flashes the hearts for their full life; gaining
		// health flashes them for half of it.
		assertEquals(10, player.hurtTime);
		assertEquals(player.heartsHalvesLife, player.heartsFlashTime);
		player.setHealth(18);
		assertEquals(18, player.getHealth());
		assertEquals(player.heartsHalvesLife / 2, player.heartsFlashTime);
	}

	@Test
	void pickingUpAnItemCountsTheStat() {
		ItemStack venison = new ItemStack(Items.FOOD_VENISON_RAW, 2, 0);
		world.addEntity(new EntityItem(world, player.x, player.y, player.z, venison));
		// Fifteen ticks with no input give the item time to be picked up; new float[15] is fifteen
		// zeros.
		forward(new float[15]);
		assertEquals(1, mc.statsCounter.readStat(Items.FOOD_VENISON_RAW.getStat("stat_picked_up")));
		assertTrue(Arrays.stream(player.inventory.mainInventory).anyMatch(s -> s != null && s.itemID == venison.itemID && s.stackSize == 2));
	}

	@Test
	void standingInAPortalTravelsToTheNetherAndBackWithItsSounds() {
		List<String> heard = new ArrayList<>();
		// Replaces the sound engine with one that only records the names of portal sounds.
		mc.sndManager = new SoundEngine() {
			@Override
			public void playSound(String name, SoundCategory category, float volume, float pitch) {
				if (name.startsWith("portal.")) heard.add(name);
			}
		};
		// Goes to the nether first, then back to dimension 0, and each leg should add one trigger
		// sound and one travel sound.
		for (int dimension : new int[]{Dimension.NETHER.id, 0}) {
			// Out of the portal long enough for its timer to run down.
			for (int i = 0; i < 30; i++) mc.currentWorld.tick();
			for (int i = 0; i < 100 && player.dimension != dimension; i++) {
				// The portal is placed at the player's block on each tick because travel moves the
				// player; the loop stops once the dimension changes or after 100 ticks.
				mc.currentWorld.setBlockWithNotify(MathHelper.floor(player.x), MathHelper.floor(player.y), MathHelper.floor(player.z), Blocks.PORTAL_NETHER.id());
				mc.currentWorld.tick();
			}
			assertEquals(dimension, player.dimension);
			assertSame(mc.currentWorld, player.world);
		}
		// Back in dimension 0, the client holds the same world object it started with.
		assertSame(world, mc.currentWorld);
		assertEquals(List.of("portal.trigger", "portal.travel", "portal.trigger", "portal.travel"), heard);
	}

	@Test
	void scoreSurvivesSaveAndLoad() {
		player.score = 42;
		CompoundTag tag = new CompoundTag();
		player.addAdditionalSaveData(tag);
		// A fresh player reads the saved tag, so its score can only come from the save.
		PlayerLocal loaded = new PlayerLocal(mc, world, mc.session, 0);
		loaded.readAdditionalSaveData(tag);
		assertEquals(42, loaded.score);
	}
}
