// Stand-in for the host game's carried object: a block with its tile entity, held by a player until put down.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class CarriedBlock {
	public final int blockId, meta;
	public final TileEntity tileEntity;

	public CarriedBlock(int blockId, int meta, TileEntity tileEntity) {
		this.blockId = blockId;
		this.meta = meta;
		this.tileEntity = tileEntity;
	}

	/** Puts the block against the clicked side, if that place is empty. */
	public boolean tryPlace(World world, Player player, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		x += side.getOffsetX();
		y += side.getOffsetY();
		z += side.getOffsetZ();
		if (world.getBlockId(x, y, z) != 0 || !world.setBlockAndMetadataWithNotify(x, y, z, this.blockId, this.meta)) return false;
		world.setTileEntity(x, y, z, this.tileEntity);
		return true;
	}
}
