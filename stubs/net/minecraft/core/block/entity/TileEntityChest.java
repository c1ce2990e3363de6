// Stand-in for the host game's chest: 27 slots, shown with the player's inventory; it can be carried.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.container.Container;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class TileEntityChest extends TileEntity {
	public final ItemStack[] items = new ItemStack[27];

	@Override
	public boolean interact(Player player) {
		player.displayChestScreen(new Container(this.items, player.inventory.mainInventory), this.x, this.y, this.z);
		return true;
	}

	@Override
	public boolean canBeCarried(@NotNull World world, @NotNull Player player) {
		return true;
	}
}
