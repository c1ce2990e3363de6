// Stand-in for the host game's dispenser; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityDispenser extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displayDispenserScreen(this);
		return true;
	}
}
