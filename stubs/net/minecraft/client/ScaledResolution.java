// Stand-in for the host's GUI scaling: the scaled screen size from the window size and the GUI scale (0 = auto).
package net.minecraft.client;

import net.minecraft.client.option.GameSettings;

public class ScaledResolution {
	private int width;
	private int height;
	private int scale;

	public ScaledResolution(GameSettings gameSettings, int width, int height) {
		this.scale = gameSettings.guiScale.value;
		this.update(width, height);
	}

	/**
	 * One above the largest scale that keeps at least 320x240 scaled units, so valid settings are 0 to max - 1.
	 */
	public static int getMaxScale(int width, int height) {
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
		return scale + 1;
	}

	public void update(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	private int getScale() {
		int largest = getMaxScale(this.width, this.height) - 1;
		return this.scale == 0 ? largest : Math.min(this.scale, largest);
	}

	public int getWidthScreenCoords() {
		return this.width;
	}

	public int getHeightScreenCoords() {
		return this.height;
	}

	public int getScaledWidthScreenCoords() {
		return (int) Math.ceil((double) this.width / this.getScale());
	}

	public int getScaledHeightScreenCoords() {
		return (int) Math.ceil((double) this.height / this.getScale());
	}
}
