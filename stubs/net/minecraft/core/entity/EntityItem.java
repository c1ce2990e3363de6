// Stand-in for the host game's dropped item: falls, and goes into a player's inventory when one comes close.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class EntityItem extends Entity {
	public ItemStack item;
	public int age;

	public EntityItem(World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		this(world);
		this.setPos(x, y, z);
		this.item = item;
		this.xd = this.random.nextDouble() * 0.2 - 0.1;
		this.yd = 0.2;
		this.zd = this.random.nextDouble() * 0.2 - 0.1;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.fall(0.5, 0.98);
		if (++this.age > 6000 || this.item == null) this.remove();
		Player player = this.age > 10 ? this.world.getClosestPlayer(this.x, this.y, this.z, 1.5) : null;
		if (!this.removed && player != null && player.inventory.addItem(this.item)) {
			player.onItemPickup(this, this.item);
			this.world.playSoundAtEntity(this, "random.pop", 0.2F, 1.0F + this.random.nextFloat() * 0.4F);
			this.remove();
		}
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		// Only the stack and age are saved here, unlike the game, which also saves the dropped
		// item's own health; this stub gives it none.
		tag.putCompound("Item", this.item.save());
		tag.putShort("Age", (short) this.age);
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		this.item = ItemStack.load(tag.getCompound("Item"));
		this.age = tag.getShort("Age");
	}
}
