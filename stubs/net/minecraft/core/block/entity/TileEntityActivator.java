// Stand-in for the host game's activator; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityActivator extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displayActivatorScreen(this);
		return true;
	}
}
