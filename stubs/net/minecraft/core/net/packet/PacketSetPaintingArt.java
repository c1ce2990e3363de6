// Stand-in for the host game's painting choice packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.enums.ArtType;

public class PacketSetPaintingArt extends Packet {
	public ArtType art;

	public PacketSetPaintingArt(ArtType art) {
		this.art = art;
	}
}
