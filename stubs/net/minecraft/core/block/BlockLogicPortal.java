// Stand-in for the host game's portal: a player standing in it is marked as in this portal, which leads to targetDimension.
package net.minecraft.core.block;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

public class BlockLogicPortal extends BlockLogic {
	public final Dimension targetDimension;

	public BlockLogicPortal(Dimension targetDimension) {
		this.targetDimension = targetDimension;
	}

	@Override
	public void onEntityInside(World world, int x, int y, int z, Entity entity) {
		if (entity instanceof Player && ((Player) entity).timeUntilPortal == 0) {
			Player player = (Player) entity;
			player.inPortal = true;
			player.portalID = world.getBlockId(x, y, z);
			player.portalColor = DyeColor.PURPLE;
		}
	}
}
