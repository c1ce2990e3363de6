// Stand-in for the host game's sign; a right click shows its screen.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntitySign extends TileEntity {
	@Override
	public boolean interact(Player player) {
		player.displaySignEditorScreen(this);
		return true;
	}
}
