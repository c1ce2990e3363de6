// Stand-in for the furnace screen: the player's inventory under the furnace's title (the stand-in furnace holds no items).
package net.minecraft.client.gui.container;

import net.minecraft.core.block.entity.TileEntityFurnace;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;

public class ScreenFurnace extends ScreenContainerAbstract {
	public ScreenFurnace(InventoryPlayer inventory, TileEntityFurnace tileEntity) {
		super(new Container(inventory.mainInventory), "Furnace");
	}
}
