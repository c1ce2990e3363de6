// Stand-in for the host's menu background: background.png in the game folder stretched over the screen, disabled when absent.
package net.minecraft.client.render;

import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.render.texture.Texture;

public class MainMenuBackground extends Gui {
	private final Minecraft mc;
	private Texture texture;

	public MainMenuBackground(Minecraft mc) {
		this.mc = mc;
		try {
			File file = new File(mc.mcDataDir, "background.png");
			if (file.isFile()) this.texture = new Texture(ImageIO.read(file));
		} catch (Exception ignored) {
			// An unreadable image leaves the background disabled.
		}
	}

	public boolean isEnabled() {
		return this.texture != null;
	}

	public void draw() {
		this.texture.bind();
		int w = this.mc.resolution.getScaledWidthScreenCoords();
		int h = this.mc.resolution.getScaledHeightScreenCoords();
		this.drawTexturedModalRect(0, 0, 0, 0, w, h, 1.0 / w, 1.0 / h);
	}
}
