// Stand-in for the host game's tile entity: data kept at a block, which may answer a right click or be carried away.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class TileEntity {
	public int x, y, z;

	/** A right click on the block; true when it was handled. */
	public boolean interact(Player player) {
		return false;
	}

	public boolean canBeCarried(@NotNull World world, @NotNull Player player) {
		return false;
	}

	/** Takes the block away with this tile entity, to be put down again by the returned object. */
	public CarriedBlock pickup(@NotNull World world, @NotNull Player player) {
		CarriedBlock carried = new CarriedBlock(world.getBlockId(this.x, this.y, this.z), world.getBlockMetadata(this.x, this.y, this.z), this);
		world.setBlockWithNotify(this.x, this.y, this.z, 0);
		return carried;
	}
}
