// Stand-in for the host's frame renderer: the size the world is drawn at, the window times the render scale.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class Renderer {
	private final Minecraft mc;

	public Renderer(Minecraft mc) {
		this.mc = mc;
	}

	public int getRenderWidth() {
		return mc.gameWindow.getWidthPixels() * scalePercent() / 100;
	}

	public int getRenderHeight() {
		return mc.gameWindow.getHeightPixels() * scalePercent() / 100;
	}

	/** SCALE_75 gives 75. */
	private int scalePercent() {
		return Integer.parseInt(mc.gameSettings.renderScale.value.name().substring("SCALE_".length()));
	}
}
