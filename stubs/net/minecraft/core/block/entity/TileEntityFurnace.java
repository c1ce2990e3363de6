// Stand-in for the host game's furnace; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityFurnace extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displayFurnaceScreen(this);
		return true;
	}
}
