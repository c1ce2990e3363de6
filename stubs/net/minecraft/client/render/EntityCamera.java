// Stand-in for the host's camera: it sits at the local player's eyes.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class EntityCamera {
	private final Minecraft mc;

	public EntityCamera(Minecraft mc) {
		this.mc = mc;
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = x - mc.thePlayer.x;
		double dy = y - (mc.thePlayer.y + mc.thePlayer.getHeadHeight());
		double dz = z - mc.thePlayer.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
