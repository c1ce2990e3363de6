// Stand-in for the host game's item use packet: type 0 on a block, 1 in the air, 2 the stack alone on a block.
package net.minecraft.core.net.packet;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Direction;

public class PacketUseItem extends Packet {
	public int x;
	public int y;
	public int z;
	public Direction direction;
	public ItemStack itemStack;
	public double xPlaced;
	public double yPlaced;
	public byte type;

	public PacketUseItem(int x, int y, int z, Direction direction, ItemStack itemStack, double xPlaced, double yPlaced, byte type) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.direction = direction;
		this.itemStack = itemStack;
		this.xPlaced = xPlaced;
		this.yPlaced = yPlaced;
		this.type = type;
	}
}
