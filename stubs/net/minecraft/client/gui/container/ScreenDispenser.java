// Stand-in for the dispenser screen: the player's inventory under the dispenser's title (the stand-in dispenser holds no items).
package net.minecraft.client.gui.container;

import net.minecraft.core.block.entity.TileEntityDispenser;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;

public class ScreenDispenser extends ScreenContainerAbstract {
	public ScreenDispenser(InventoryPlayer inventory, TileEntityDispenser tileEntity) {
		super(new Container(inventory.mainInventory), "Dispenser");
	}
}
