// Stand-in for the plain container screen (the player's inventory, a chest); opening the inventory counts its achievement.
package net.minecraft.client.gui.container;

import net.minecraft.client.Minecraft;
import net.minecraft.core.achievement.Achievements;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.player.inventory.container.Container;
import net.minecraft.core.player.inventory.menu.MenuInventory;

public class ScreenContainer extends ScreenContainerAbstract {
	public ScreenContainer(InventoryPlayer inventory, Container container) {
		super(container, container instanceof MenuInventory ? "Inventory" : "Container");
		if (container instanceof MenuInventory) {
			Minecraft.getMinecraft().thePlayer.addStat(Achievements.OPEN_INVENTORY, 1);
		}
	}
}
