// Stand-in for the trommel screen: the player's inventory under the trommel's title (the stand-in trommel holds no items).
package net.minecraft.client.gui.container;

import net.minecraft.core.block.entity.TileEntityTrommel;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;

public class ScreenTrommel extends ScreenContainerAbstract {
	public ScreenTrommel(InventoryPlayer inventory, TileEntityTrommel tileEntity) {
		super(new Container(inventory.mainInventory), "Trommel");
	}
}
