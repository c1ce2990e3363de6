// Stand-in for the host game's dig packet: action 0 start, 1 hit, 2 destroy.
package net.minecraft.core.net.packet;

import net.minecraft.core.util.helper.Side;

public class PacketPlayerAction extends Packet {
	public int action;
	public int x;
	public int y;
	public int z;
	public Side side;
	public double xHit;
	public double yHit;

	public PacketPlayerAction(int action, int x, int y, int z, Side side, double xHit, double yHit) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
		this.side = side;
		this.xHit = xHit;
		this.yHit = yHit;
	}
}
