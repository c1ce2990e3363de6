/*
 * A multiplayer controller that runs the superclass's local logic and mirrors each action to the
 * server by queuing packets on netHandler. currentItem remembers the hotbar index last reported,
 * and syncCurrentPlayItem is called before each use, attack or interaction packet so the server
 * sees the correct held item first. Dig start, hit and destroy are sent as PacketPlayerAction with
 * codes 0, 1 and 2, and item use as PacketUseItem whose last byte tells the kind of use apart.
 * Inventory clicks send a backup action id alongside the locally computed result.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.packet.PacketContainerClick;
import net.minecraft.core.net.packet.PacketInteract;
import net.minecraft.core.net.packet.PacketPlayerAction;
import net.minecraft.core.net.packet.PacketSetCarriedItem;
import net.minecraft.core.net.packet.PacketSetPaintingArt;
import net.minecraft.core.net.packet.PacketUseItem;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class PlayerControllerMP extends PlayerController {
	protected PacketHandlerClient netHandler;
	/**
	 * Hotbar index last sent to the server; a packet goes out only when the player's index differs
	 * from it.
	 */
	protected int currentItem;

	public PlayerControllerMP(Minecraft minecraft, PacketHandlerClient netHandler) {
		super(minecraft);
		this.netHandler = netHandler;
	}

	@Override
	public boolean destroyBlock(int x, int y, int z, Side side, Player player) {
		// The id is read before super removes the block, because afterwards the position reads as
		// 0.
		int id = mc.currentWorld.getBlockId(x, y, z);
		boolean removed = super.destroyBlock(x, y, z, side, player);
		ItemStack item = mc.thePlayer.getCurrentEquippedItem();
		// Runs even when the removal failed, and a stack worn down to zero or less is destroyed
		// from the player's hand.
		if (item != null) {
			item.onDestroyBlock(mc.currentWorld, id, x, y, z, side, mc.thePlayer);
			if (item.stackSize <= 0) {
				mc.thePlayer.destroyCurrentEquippedItem();
			}
		}

		return removed;
	}

	@Override
	protected void hitBlock(int x, int y, int z, Side side, double xHit, double yHit) {
		super.hitBlock(x, y, z, side, xHit, yHit);
		netHandler.addToSendQueue(new PacketPlayerAction(1, x, y, z, side, xHit, yHit));
	}

	@Override
	public void sendStartDigPacket(int x, int y, int z, Side side, double xHit, double yHit) {
		netHandler.addToSendQueue(new PacketPlayerAction(0, x, y, z, side, xHit, yHit));
	}

	@Override
	public void sendDestroyBlockPacket(int x, int y, int z, Side side, double xHit, double yHit) {
		netHandler.addToSendQueue(new PacketPlayerAction(2, x, y, z, side, xHit, yHit));
	}

	@Override
	protected void syncCurrentPlayItem() {
		int itemIndex = mc.thePlayer.inventory.getCurrentItemIndex();
		if (itemIndex != this.currentItem) {
			this.currentItem = itemIndex;
			netHandler.addToSendQueue(new PacketSetCarriedItem(this.currentItem));
		}
	}

	@Override
	public boolean useItemOn(Player player, World world, ItemStack stack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
		syncCurrentPlayItem();
		// Queued before the local handling, so the server gets the packet whatever the local
		// result; the last byte is 0 here, 2 in onlyUseItemStackOn and 1 in useItem.
		this.netHandler.addToSendQueue(new PacketUseItem(blockX, blockY, blockZ, side.getDirection(), player.inventory.getCurrentItem(), xPlaced, yPlaced, (byte) 0));
		return super.useItemOn(player, world, stack, blockX, blockY, blockZ, side, xPlaced, yPlaced);
	}

	@Override
	public boolean onlyUseItemStackOn(Player player, World world, ItemStack stack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
		syncCurrentPlayItem();
		this.netHandler.addToSendQueue(new PacketUseItem(blockX, blockY, blockZ, side.getDirection(), player.inventory.getCurrentItem(), xPlaced, yPlaced, (byte) 2));
		return super.onlyUseItemStackOn(player, world, stack, blockX, blockY, blockZ, side, xPlaced, yPlaced);
	}

	@Override
	public boolean useItem(Player player, World world, ItemStack stack) {
		syncCurrentPlayItem();
		// Use that does not target a block sends -1 coordinates and Direction.NONE.
		this.netHandler.addToSendQueue(new PacketUseItem(-1, -1, -1, Direction.NONE, player.inventory.getCurrentItem(), 0.0, 0.0, (byte) 1));
		return super.useItem(player, world, stack);
	}

	@Override
	public Player createPlayer(World world) {
		return new PlayerLocalMultiplayer(mc, world, mc.session, netHandler);
	}

	@Override
	public void attack(Player player, Entity entity) {
		syncCurrentPlayItem();
		// The last argument is 1 for an attack and 0 in interact.
		netHandler.addToSendQueue(new PacketInteract(player.id, entity.id, 1));
		player.attackTargetEntityWithCurrentItem(entity);
	}

	@Override
	public boolean interact(Player player, Entity entity) {
		syncCurrentPlayItem();
		netHandler.addToSendQueue(new PacketInteract(player.id, entity.id, 0));
		return player.useCurrentItemOnEntity(entity);
	}

	@Override
	public ItemStack handleInventoryMouseClick(int windowId, InventoryAction action, final int[] args, Player player) {
		// The container is backed up before the local click, and the returned action id goes with
		// the packet together with the resulting stack.
		short actionId = player.craftingInventory.backup(player.inventory);
		ItemStack itemstack = super.handleInventoryMouseClick(windowId, action, args, player);
		this.netHandler.addToSendQueue(new PacketContainerClick(windowId, action, args, itemstack, actionId));
		return itemstack;
	}

	@Override
	public void handleCloseInventory(int windowId, Player player) {
	}

	@Override
	public void setPaintingType(ArtType art) {
		// Only the packet is queued; unlike the superclass, the player's selected art is not set
		// locally.
		this.netHandler.addToSendQueue(new PacketSetPaintingArt(art));
	}
}
