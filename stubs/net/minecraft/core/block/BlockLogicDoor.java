// Stand-in for the host game's door: a right click opens or shuts it (metadata 1 is open), and an open door lets entities through.
package net.minecraft.core.block;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class BlockLogicDoor extends BlockLogic {
	@Override
	public boolean onBlockRightClicked(World world, int x, int y, int z, Player player) {
		world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) ^ 1);
		world.playSoundAtEntity(player, "random.door_open", 1.0F, 1.0F);
		return true;
	}

	@Override
	public boolean isCollidable(World world, int x, int y, int z) {
		return (world.getBlockMetadata(x, y, z) & 1) == 0;
	}
}
