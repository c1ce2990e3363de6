// Stand-in for the host game's flag; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityFlag extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displayFlagEditorScreen(this);
		return true;
	}
}
