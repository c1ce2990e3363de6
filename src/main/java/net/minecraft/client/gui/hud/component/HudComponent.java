package net.minecraft.client.gui.hud.component;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.HudIngame;

/**
 * One movable part of the HUD. Its place is an anchor, a fraction of the HUD area, plus an offset
 * in scaled pixels; HudComponents saves both in the hudLayout option.
 */
public abstract class HudComponent {
	public final String key;
	public float anchorX;
	public float anchorY;
	public int offsetX;
	public int offsetY;

	protected HudComponent(String key, float anchorX, float anchorY, int offsetX, int offsetY) {
		this.key = key;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public abstract boolean isVisible(Minecraft mc);

	/**
	 * The HUD area is the screen less the screen padding on each side.
	 */
	public abstract void render(Minecraft mc, HudIngame hud, int width, int height, float partialTicks);

	protected int getX(Minecraft mc, int width) {
		return (mc.resolution.getScaledWidthScreenCoords() - width) / 2 + (int) (this.anchorX * width) + this.offsetX;
	}

	protected int getY(Minecraft mc, int height) {
		return (mc.resolution.getScaledHeightScreenCoords() - height) / 2 + (int) (this.anchorY * height) + this.offsetY;
	}
}
