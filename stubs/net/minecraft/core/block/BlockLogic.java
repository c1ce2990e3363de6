// Stand-in for the host game's block behaviour: an optional tile entity that answers right clicks, collision, entities inside, power.
package net.minecraft.core.block;

import java.util.function.Supplier;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class BlockLogic {
	private final Supplier<TileEntity> tileEntity;

	public BlockLogic() {
		this(null);
	}

	public BlockLogic(Supplier<TileEntity> tileEntity) {
		this.tileEntity = tileEntity;
	}

	public TileEntity newTileEntity() {
		return this.tileEntity == null ? null : this.tileEntity.get();
	}

	public boolean onBlockRightClicked(World world, int x, int y, int z, Player player) {
		TileEntity tileEntity = world.getTileEntity(x, y, z);
		return tileEntity != null && tileEntity.interact(player);
	}

	public boolean isCollidable(World world, int x, int y, int z) {
		return true;
	}

	public void onEntityInside(World world, int x, int y, int z, Entity entity) {
	}

	public int getSignal(World world, int x, int y, int z, Side side) {
		return 0;
	}
}
