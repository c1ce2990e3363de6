// Stand-in for the host game's player inventory: 36 main slots (the first 9 the hotbar), 4 armour slots and the stack held on the cursor.
package net.minecraft.core.player.inventory;

import com.mojang.nbt.tags.CompoundTag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.ItemStack;

public class InventoryPlayer {
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] armorInventory = new ItemStack[4];
	public int currentItem;
	public ItemStack cursorItem;

	public ItemStack getCurrentItem() {
		return this.mainInventory[this.currentItem];
	}

	public int getCurrentItemIndex() {
		return this.currentItem;
	}

	public void setCurrentItemIndex(int index) {
		this.currentItem = index;
	}

	public int getTotalArmourPoints() {
		int points = 0;
		for (ItemStack s : this.armorInventory) {
			if (s != null) points += s.getItem().armorPoints;
		}
		return points;
	}

	public ItemStack armorItemInSlot(HumanArmorShape shape) {
		return this.armorInventory[shape.ordinal()];
	}

	/** Main slots first, then armour. */
	public int getContainerSize() {
		return this.mainInventory.length + this.armorInventory.length;
	}

	public ItemStack getItem(int slot) {
		return slot < this.mainInventory.length ? this.mainInventory[slot] : this.armorInventory[slot - this.mainInventory.length];
	}

	/** Tops up stacks of the same item first, then fills an empty slot; false when nothing fitted. */
	public boolean addItem(ItemStack stack) {
		int before = stack.stackSize;
		for (ItemStack s : this.mainInventory) {
			if (s != null && s.itemID == stack.itemID && s.getMetadata() == stack.getMetadata()) {
				int moved = Math.min(stack.stackSize, s.getItem().maxStackSize - s.stackSize);
				s.stackSize += Math.max(moved, 0);
				stack.stackSize -= Math.max(moved, 0);
			}
		}
		for (int i = 0; i < this.mainInventory.length && stack.stackSize > 0; i++) {
			if (this.mainInventory[i] == null) {
				// The whole leftover goes into one empty slot, even beyond the item's stack limit;
				// the game's inventory splits it at that limit.
				this.mainInventory[i] = new ItemStack(stack.itemID, stack.stackSize, stack.getMetadata());
				stack.stackSize = 0;
			}
		}
		return stack.stackSize < before;
	}

	public List<CompoundTag> save() {
		List<CompoundTag> list = new ArrayList<>();
		for (int i = 0; i < this.getContainerSize(); i++) {
			if (this.getItem(i) == null) continue;
			CompoundTag tag = this.getItem(i).save();
			tag.putInt("Slot", i);
			list.add(tag);
		}
		return list;
	}

	public void load(List<CompoundTag> list) {
		for (CompoundTag tag : list) {
			int slot = tag.getInteger("Slot");
			ItemStack[] inv = slot < this.mainInventory.length ? this.mainInventory : this.armorInventory;
			inv[slot < this.mainInventory.length ? slot : slot - this.mainInventory.length] = ItemStack.load(tag);
		}
	}
}
