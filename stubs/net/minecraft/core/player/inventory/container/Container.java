// Stand-in for the host game's container menu: slots over one or more item arrays, clicked with the cursor stack.
package net.minecraft.core.player.inventory.container;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.InventoryPlayer;

public class Container {
	private final ItemStack[][] inventories;
	private short actionId;

	/** The slots are the arrays' entries in order. */
	public Container(ItemStack[]... inventories) {
		this.inventories = inventories;
	}

	public int getSlotCount() {
		int n = 0;
		for (ItemStack[] inv : this.inventories) n += inv.length;
		return n;
	}

	public ItemStack getSlot(int slot) {
		for (ItemStack[] inv : this.inventories) {
			if (slot < inv.length) return inv[slot];
			slot -= inv.length;
		}
		return null;
	}

	public void setSlot(int slot, ItemStack stack) {
		for (ItemStack[] inv : this.inventories) {
			if (slot < inv.length) {
				inv[slot] = stack;
				return;
			}
			slot -= inv.length;
		}
	}

	/**
	 * args[0] is the slot. A left click swaps the slot with the cursor stack, or adds the cursor to a
	 * slot of the same item; a right click with a stack puts one item down. Returns the slot's stack.
	 */
	public ItemStack clicked(InventoryAction action, int[] args, Player player) {
		int slot = args[0];
		ItemStack inSlot = this.getSlot(slot), cursor = player.inventory.cursorItem;
		if (cursor != null && (inSlot == null || inSlot.itemID == cursor.itemID && inSlot.getMetadata() == cursor.getMetadata())) {
			int moved = Math.min(action == InventoryAction.CLICK_RIGHT ? 1 : cursor.stackSize, cursor.getItem().maxStackSize - (inSlot == null ? 0 : inSlot.stackSize));
			if (inSlot == null) this.setSlot(slot, inSlot = new ItemStack(cursor.itemID, 0, cursor.getMetadata()));
			inSlot.stackSize += moved;
			cursor.stackSize -= moved;
			player.inventory.cursorItem = cursor.stackSize > 0 ? cursor : null;
		} else {
			this.setSlot(slot, cursor);
			player.inventory.cursorItem = inSlot;
		}
		return this.getSlot(slot);
	}

	/** The cursor stack goes back into the inventory. */
	public void onCraftGuiClosed(Player player) {
		if (player.inventory.cursorItem != null) player.inventory.addItem(player.inventory.cursorItem);
		player.inventory.cursorItem = null;
	}

	/** Numbers each click so a server can tell which one it answers. */
	public short backup(InventoryPlayer inventory) {
		return ++this.actionId;
	}
}
