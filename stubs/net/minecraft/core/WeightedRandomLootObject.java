// Stand-in for the host game's loot entry: a stack dropped in a random count between min and max.
package net.minecraft.core;

import java.util.Random;

import net.minecraft.core.item.ItemStack;

public class WeightedRandomLootObject {
	private final ItemStack stack;
	private final int min, max;

	public WeightedRandomLootObject(ItemStack stack, int min, int max) {
		this.stack = stack;
		this.min = min;
		this.max = max;
	}

	public ItemStack getItemStack(Random random) {
		return new ItemStack(this.stack.itemID, this.min + random.nextInt(this.max - this.min + 1), this.stack.getMetadata());
	}
}
