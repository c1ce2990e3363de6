/*
 * Runs the multiplayer controller over an in-memory packet handler. Every action the controller
 * takes is written to a byte stream as one text line, and the test compares the lines, in order,
 * with the expected packets. The handler's input holds one scripted player-list line, which client
 * ticks must deliver to the local player's send queue.
 */
package net.minecraft.client.player.controller;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class PlayerControllerMPTest {
	@Test
	void eachActionSendsItsLineInOrderAndServerPlayersReachTheList(@TempDir File dir) throws Exception {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		// The input carries one player entry, Alice with value "12", and every outgoing packet
		// lands in sent.
		PacketHandlerClient handler = new PacketHandlerClient(new ByteArrayInputStream("player Alice 12\n".getBytes()), sent);
		World world = World.createClientWorld();
		PlayerControllerMP controller = new PlayerControllerMP(mc, handler);
		mc.startWorld(world, controller);
		Player player = mc.thePlayer;
		assertTrue(mc.isMultiplayerWorld());

		world.setBlockWithNotify(0, 100, 0, Blocks.DIRT.id());
		// Start, continue and break appear as one line each with action 0, 1 and 2, all for the
		// same block, face and hit point.
		controller.startDestroyBlock(0, 100, 0, Side.TOP, 0.5, 0.5, false);
		while (world.getBlockId(0, 100, 0) != 0) controller.continueDestroyBlock(0, 100, 0, Side.TOP, 0.5, 0.5);
		player.inventory.mainInventory[0] = new ItemStack(Items.TOOL_CLOCK);
		// A use on a block sends the face as UP with its hit point and a trailing 0. A use in the
		// air sends -1 coordinates, NONE, a zero hit point and a trailing 1.
		controller.useItemOn(player, world, player.inventory.getCurrentItem(), 0, 99, 0, Side.TOP, 0.25, 0.75);
		controller.useItem(player, world, player.inventory.getCurrentItem());
		MobWolf wolf = new MobWolf(world);
		controller.attack(player, wolf);
		// An attack sends 1 as its last field and an interaction sends 0.
		controller.interact(player, wolf);
		player.inventory.setCurrentItemIndex(3);
		// The new slot index goes out on the tick, as PacketSetCarriedItem 3.
		controller.tick();
		controller.handleInventoryMouseClick(0, InventoryAction.CLICK_LEFT, new int[]{0, 1}, player);
		controller.setPaintingType(ArtType.WIDE);

		String dig = " 0 100 0 TOP 0.5 0.5";
		String clock = Items.TOOL_CLOCK.id + "x1:0";
		assertEquals(List.of("PacketPlayerAction 0" + dig, "PacketPlayerAction 1" + dig, "PacketPlayerAction 2" + dig,
			"PacketUseItem 0 99 0 UP " + clock + " 0.25 0.75 0", "PacketUseItem -1 -1 -1 NONE " + clock + " 0.0 0.0 1",
			"PacketInteract " + player.id + " " + wolf.id + " 1", "PacketInteract " + player.id + " " + wolf.id + " 0",
			"PacketSetCarriedItem 3", "PacketContainerClick 0 CLICK_LEFT [0,1] null 1", "PacketSetPaintingArt WIDE"), sent.toString().lines().toList());

		// Ticks for up to 100 × 10 ms, about 1 second, until the handler has read the scripted
		// line.
		for (int i = 0; i < 100 && handler.playerList.isEmpty(); i++) {
			Thread.sleep(10);
			mc.runTick();
		}
		assertEquals("12", ((PlayerLocalMultiplayer) player).sendQueue.playerList.get("Alice"));
	}
}
