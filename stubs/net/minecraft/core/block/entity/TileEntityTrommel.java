// Stand-in for the host game's trommel; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityTrommel extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displayTrommelScreen(this);
		return true;
	}
}
