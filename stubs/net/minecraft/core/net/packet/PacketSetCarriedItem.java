// Stand-in for the host game's held hotbar slot packet.
package net.minecraft.core.net.packet;

public class PacketSetCarriedItem extends Packet {
	public int slot;

	public PacketSetCarriedItem(int slot) {
		this.slot = slot;
	}
}
