// Stand-in for the host's texture atlases: no stitching, each icon covers its whole (blank) atlas.
package net.minecraft.client.render.texture.stitcher;

import net.minecraft.client.render.texture.Texture;

public class TextureRegistry {
	public static final Atlas blockAtlas = new Atlas("/assets/minecraft/textures/atlas/block.png");
	public static final Atlas itemAtlas = new Atlas("/assets/minecraft/textures/atlas/item.png");
	public static final Atlas particleAtlas = new Atlas("/assets/minecraft/textures/atlas/particle.png");

	/** The icon for an id such as "minecraft:particle/bobber", on the atlas its folder names. */
	public static IconCoordinate getTexture(String id) {
		String path = id.substring(id.indexOf(':') + 1);
		return new IconCoordinate(path.startsWith("particle") ? particleAtlas : path.startsWith("item") ? itemAtlas : blockAtlas);
	}

	public static class Atlas extends Texture {
		public Atlas(String path) {
			super(path);
		}

		public int getAtlasWidth() {
			return this.getWidth();
		}

		public int getAtlasHeight() {
			return this.getHeight();
		}
	}
}
