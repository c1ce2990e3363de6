// Stand-in for the host's terrain renderer: the blocks around the camera, redrawn every frame.
package net.minecraft.client.render.terrain;

import net.minecraft.client.Minecraft;
import net.minecraft.core.world.World;

public abstract class TerrainRenderer {
	protected final Minecraft mc;
	/** Blocks drawn reach this far from the camera on each axis; a reload takes it from the render distance. */
	public int radius;

	public TerrainRenderer(Minecraft mc) {
		this.mc = mc;
		this.reload();
	}

	public void reload() {
		this.radius = 4 + mc.gameSettings.renderDistance.value;
	}

	public abstract void render(World world, double camX, double camY, double camZ, float yaw, float pitch);
}
