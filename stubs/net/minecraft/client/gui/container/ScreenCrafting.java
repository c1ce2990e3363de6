// Stand-in for the workbench screen: the player's inventory under a crafting title.
package net.minecraft.client.gui.container;

import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;
import net.minecraft.core.world.World;

public class ScreenCrafting extends ScreenContainerAbstract {
	public ScreenCrafting(InventoryPlayer inventory, World world, int x, int y, int z) {
		super(new Container(inventory.mainInventory), "Crafting");
	}
}
