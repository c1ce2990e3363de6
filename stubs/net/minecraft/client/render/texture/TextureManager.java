// Stand-in for the host's texture cache: textures by resource path, dropped and reloaded on refresh.
package net.minecraft.client.render.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class TextureManager {
	private final Map<String, Texture> textures = new HashMap<>();

	public TextureManager(Minecraft mc) {
	}

	public Texture loadTexture(String path) {
		return this.textures.computeIfAbsent(path, Texture::new);
	}

	public void refreshTexturesAndDisplayErrors() {
		for (Texture texture : this.textures.values()) texture.delete();
		this.textures.clear();
	}

	public void updateDynamicTextures(boolean force) {
		// The stand-in has no animated textures to update.
	}
}
