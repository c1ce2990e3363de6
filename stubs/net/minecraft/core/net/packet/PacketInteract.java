// Stand-in for the host game's entity interaction packet: action 1 attack, 0 use.
package net.minecraft.core.net.packet;

public class PacketInteract extends Packet {
	public int playerId;
	public int targetId;
	public int action;

	public PacketInteract(int playerId, int targetId, int action) {
		this.playerId = playerId;
		this.targetId = targetId;
		this.action = action;
	}
}
