/*
 * Checks the single-player controller's digging, creative breaking and sneaking chest pickup. All
 * tests share one client and world, opened once, while each test gets a new controller, survival
 * mode, an empty hand and no sneaking. Blocks sit at different coordinates so that leftovers from
 * one test do not meet another.
 */
package net.minecraft.client.player.controller;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenSelectWorld;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class PlayerControllerSPTest {
	/**
	 * Static, so the one directory and world outlive each test. Only the controller and player
	 * state are reset between tests.
	 */
	@TempDir
	static File dir;
	static Minecraft mc;
	static PlayerControllerSP controller;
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

	@BeforeEach
	void freshControllerSurvivalEmptyHanded() {
		mc.playerController = controller = new PlayerControllerSP(mc);
		player.setGamemode(Gamemode.survival);
		player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = null;
		player.input.sneak = false;
	}

	private static void mine(int x, int y, int z, int calls) {
		for (int i = 0; i < calls; i++) controller.continueDestroyBlock(x, y, z, Side.TOP, 0.5, 0.5);
	}

	@Test
	void quarterStrengthBreaksOnFifthCallThenFiveCallsOnlySwing() {
		// A block with id 1000 whose strength is 0.25 whatever the tool, side or player, placed
		// below by that id.
		new Block<BlockLogic>("quarter", 1000, 1.0F, "stone", new BlockLogic()) {
			@Override
			public float blockStrength(World world, int x, int y, int z, Side side, Player player) {
				return 0.25F;
			}
		};
		world.setBlockWithNotify(3, 4, 3, 1000);
		// Four calls leave the block standing, the fifth removes it, and exactly one item entity
		// drops near it.
		mine(3, 4, 3, 4);
		assertEquals(1000, world.getBlockId(3, 4, 3));
		mine(3, 4, 3, 1);
		assertEquals(0, world.getBlockId(3, 4, 3));
		assertEquals(1, world.getEntitiesWithinAABB(EntityItem.class, new AABB(2, 3, 2, 5, 6, 5)).size());
		world.setBlockWithNotify(3, 4, 3, 1000);
		// Right after a break, five calls leave currentDamage at 0, and only the sixth adds 0.25.
		mine(3, 4, 3, 5);
		assertEquals(0.0F, controller.currentDamage);
		mine(3, 4, 3, 1);
		assertEquals(0.25F, controller.currentDamage);
	}

	@Test
	void creativeBreaksOnFirstClickUnlessTheItemPreventsIt() {
		player.setGamemode(Gamemode.creative);
		world.setBlockWithNotify(3, 4, 4, Blocks.STONE.id());
		// In creative, an iron sword in hand stops the first click from breaking stone, while an
		// empty hand breaks it at once.
		player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = new ItemStack(Items.TOOL_SWORD_IRON);
		controller.startDestroyBlock(3, 4, 4, Side.TOP, 0.5, 0.5, false);
		assertEquals(Blocks.STONE.id(), world.getBlockId(3, 4, 4));
		player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = null;
		controller.startDestroyBlock(3, 4, 4, Side.TOP, 0.5, 0.5, false);
		assertEquals(0, world.getBlockId(3, 4, 4));
	}

	@Test
	void sneakingEmptyHandCarriesAChestUntilUsedAgain() {
		world.setBlockWithNotify(5, 4, 5, Blocks.CHEST_PLANKS_OAK.id());
		TileEntity chest = world.getTileEntity(5, 4, 5);
		// Sneaking with an empty hand lifts the chest, leaving air. While it is carried,
		// destroyBlock returns false, and using the top of the block below puts the same tile
		// entity back and empties the hand.
		player.input.sneak = true;
		assertTrue(controller.useItemOn(player, world, null, 5, 4, 5, Side.TOP, 0.5, 0.5));
		assertEquals(0, world.getBlockId(5, 4, 5));
		world.setBlockWithNotify(6, 4, 5, Blocks.STONE.id());
		assertFalse(controller.destroyBlock(6, 4, 5, Side.TOP, player));
		assertTrue(controller.useItemOn(player, world, null, 5, 3, 5, Side.TOP, 0.5, 0.5));
		assertSame(chest, world.getTileEntity(5, 4, 5));
		assertNull(player.getHeldObject());
	}
}
