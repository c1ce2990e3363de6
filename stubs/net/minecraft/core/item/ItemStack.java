// Stand-in for the host game's item stack: an item id, a count, metadata (the damage of a tool) and data.
package net.minecraft.core.item;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class ItemStack {
	public int itemID, stackSize;
	private int metadata;
	private CompoundTag data = new CompoundTag();

	public ItemStack(int itemID, int stackSize, int metadata) {
		this.itemID = itemID;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	public ItemStack(Item item) {
		this(item.id, 1, 0);
	}

	public ItemStack(Item item, int stackSize, int metadata) {
		this(item.id, stackSize, metadata);
	}

	public ItemStack(Block<?> block, int stackSize, int metadata) {
		this(block.id(), stackSize, metadata);
	}

	public Item getItem() {
		return Item.itemsList[this.itemID];
	}

	public int getMetadata() {
		return this.metadata;
	}

	public CompoundTag getData() {
		return this.data;
	}

	public int getMaxDamage() {
		return this.getItem().maxDamage;
	}

	public boolean isItemStackDamageable() {
		return this.getMaxDamage() > 0;
	}

	/** Wears the stack; past its maximum damage one item of it breaks. */
	public void damageItem(int amount) {
		this.metadata += amount;
		if (this.metadata > this.getMaxDamage()) {
			this.stackSize--;
			this.metadata = 0;
		}
	}

	public boolean useItem(Player player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		return this.getItem().onUseItemOnBlock(this, player, world, x, y, z, side, xPlaced, yPlaced);
	}

	public ItemStack useItemRightClick(World world, Player player) {
		return this.getItem().onUseItemRightClick(this, world, player);
	}

	/** Whether the block may be broken with this stack in hand; nothing here forbids it. */
	public boolean beforeDestroyBlock(World world, int blockId, int x, int y, int z, Side side, Player player) {
		return true;
	}

	/** A tool wears by one for each block it breaks. */
	public void onDestroyBlock(World world, int blockId, int x, int y, int z, Side side, Player player) {
		if (this.isItemStackDamageable()) this.damageItem(1);
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putInt("id", this.itemID);
		tag.putInt("Count", this.stackSize);
		tag.putInt("Damage", this.metadata);
		tag.putCompound("Data", this.data);
		return tag;
	}

	public static ItemStack load(CompoundTag tag) {
		ItemStack stack = new ItemStack(tag.getInteger("id"), tag.getInteger("Count"), tag.getInteger("Damage"));
		stack.data = tag.getCompound("Data");
		return stack;
	}
}
