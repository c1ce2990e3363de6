// Stand-in for the host's per-tick player monitor: keeps the local player's last position for the debug line.
package net.minecraft.client;

public class PlayerPositionMonitor {
	private final Minecraft mc;

	public PlayerPositionMonitor(Minecraft mc) {
		this.mc = mc;
	}

	public void update() {
		if (this.mc.thePlayer != null) {
			this.mc.debug = String.format("%d fps, player at %.1f %.1f %.1f", this.mc.fps, this.mc.thePlayer.x, this.mc.thePlayer.y, this.mc.thePlayer.z);
		}
	}
}
