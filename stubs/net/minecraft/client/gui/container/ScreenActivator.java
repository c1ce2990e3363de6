// Stand-in for the activator screen: the player's inventory under the activator's title (the stand-in activator holds no items).
package net.minecraft.client.gui.container;

import net.minecraft.core.block.entity.TileEntityActivator;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;

public class ScreenActivator extends ScreenContainerAbstract {
	public ScreenActivator(InventoryPlayer inventory, TileEntityActivator tileEntity) {
		super(new Container(inventory.mainInventory), "Activator");
	}
}
