// Stand-in for the host's world geometry cache: a rebuild request reloads the terrain counts.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class RenderGlobal {
	private final Minecraft mc;
	/** Mining progress of the block under the crosshair, 0..1; the world pass draws it as cracks. */
	public float destroyProgress;

	public RenderGlobal(Minecraft mc) {
		this.mc = mc;
	}

	public void allChanged() {
		if (mc.terrainRenderer != null) mc.terrainRenderer.reload();
	}
}
