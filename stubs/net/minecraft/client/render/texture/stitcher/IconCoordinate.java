// Stand-in for the host's atlas sprite: the whole of its parent atlas.
package net.minecraft.client.render.texture.stitcher;

import net.minecraft.client.render.texture.Texture;

public class IconCoordinate {
	public final Texture parentAtlas;

	public IconCoordinate(Texture parentAtlas) {
		this.parentAtlas = parentAtlas;
	}

	public double getIconUMin() {
		return 0.0;
	}

	public double getIconVMin() {
		return 0.0;
	}

	public double getIconUMax() {
		return 1.0;
	}

	public double getIconVMax() {
		return 1.0;
	}
}
