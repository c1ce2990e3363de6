// Stand-in for the host game's own inventory menu: the main slots, then the armour slots.
package net.minecraft.core.player.inventory.menu;

import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;

public class MenuInventory extends Container {
	public MenuInventory(InventoryPlayer inventory) {
		super(inventory.mainInventory, inventory.armorInventory);
	}
}
