// Stand-in for the host game's container click packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.item.ItemStack;

public class PacketContainerClick extends Packet {
	public int windowId;
	public InventoryAction action;
	public int[] args;
	public ItemStack itemStack;
	public short actionId;

	public PacketContainerClick(int windowId, InventoryAction action, int[] args, ItemStack itemStack, short actionId) {
		this.windowId = windowId;
		this.action = action;
		this.args = args;
		this.itemStack = itemStack;
		this.actionId = actionId;
	}
}
