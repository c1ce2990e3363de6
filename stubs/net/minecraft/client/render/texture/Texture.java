// Stand-in for the host's GL texture: an image from the resources, or a blank white one where the art is missing.
package net.minecraft.client.render.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Texture {
	private final BufferedImage image;
	private int id = -1;

	public Texture(String path) {
		this(read(path));
	}

	public Texture(BufferedImage image) {
		this.image = image;
	}

	private static BufferedImage read(String path) {
		try (InputStream in = Texture.class.getResourceAsStream(path)) {
			if (in != null) return ImageIO.read(in);
		} catch (Exception ignored) {
		}
		BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < 256; i++) blank.setRGB(i % 16, i / 16, 0xFFFFFFFF);
		return blank;
	}

	public int getWidth() {
		return this.image.getWidth();
	}

	public int getHeight() {
		return this.image.getHeight();
	}

	/** Uploads the image on first use, then binds it. */
	public void bind() {
		if (this.id < 0) {
			int w = this.getWidth(), h = this.getHeight();
			ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
			for (int argb : this.image.getRGB(0, 0, w, h, null, 0, w)) {
				pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
			}
			pixels.flip();
			this.id = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.id);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.id);
	}

	public void delete() {
		if (this.id >= 0) GL11.glDeleteTextures(this.id);
		this.id = -1;
	}
}
