// Stand-in for the host game's mob spawner: the mob it is set to; a right click shows the mob picker.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;

public class TileEntityMobSpawner extends TileEntity {
	public String mobId = "Pig";

	public String getMobId() {
		return this.mobId;
	}

	@Override
	public boolean interact(Player player) {
		player.displayMobPickerScreen(this.x, this.y, this.z);
		return true;
	}
}
