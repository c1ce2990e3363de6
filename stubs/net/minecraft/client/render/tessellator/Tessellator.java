// Stand-in for the host's vertex batcher: draws in GL immediate mode and keeps the last draw's vertices.
package net.minecraft.client.render.tessellator;

import java.util.Arrays;

import org.lwjgl.opengl.GL11;

public class Tessellator {
	public static final Tessellator instance = new Tessellator();
	/** Stride of {@link #lastVertices}: x, y, z, u, v, ARGB colour. */
	public static final int STRIDE = 6;
	/** The vertices of the last draw, {@link #lastVertexCount} of them, for tests. */
	public double[] lastVertices = new double[0];
	public int lastVertexCount;
	private double[] buffer = new double[STRIDE * 64];
	private int count;
	private int mode;
	private int color;
	private boolean hasColor;
	private boolean hasTexture;

	public void startDrawingQuads() {
		this.startDrawing(GL11.GL_QUADS);
	}

	public void startDrawing(int mode) {
		this.mode = mode;
		this.count = 0;
		this.hasColor = false;
		this.hasTexture = false;
	}

	public void setColorOpaque_I(int rgb) {
		this.setColorARGB(0xFF000000 | rgb);
	}

	public void setColorARGB(int argb) {
		this.color = argb;
		this.hasColor = true;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		this.hasTexture = true;
		this.put(x, y, z, u, v);
	}

	public void addVertex(double x, double y, double z) {
		this.put(x, y, z, 0, 0);
	}

	private void put(double x, double y, double z, double u, double v) {
		if ((this.count + 1) * STRIDE > this.buffer.length) this.buffer = Arrays.copyOf(this.buffer, this.buffer.length * 2);
		int i = this.count++ * STRIDE;
		this.buffer[i] = x;
		this.buffer[i + 1] = y;
		this.buffer[i + 2] = z;
		this.buffer[i + 3] = u;
		this.buffer[i + 4] = v;
		this.buffer[i + 5] = this.hasColor ? this.color : 0xFFFFFFFF;
	}

	/** Adds the four corners of a rectangle to a quad draw. */
	public void drawRectangle(int x, int y, int width, int height) {
		this.addVertex(x, y + height, 0);
		this.addVertex(x + width, y + height, 0);
		this.addVertex(x + width, y, 0);
		this.addVertex(x, y, 0);
	}

	public void draw() {
		GL11.glBegin(this.mode);
		for (int i = 0; i < this.count * STRIDE; i += STRIDE) {
			if (this.hasColor) {
				int c = (int) this.buffer[i + 5];
				GL11.glColor4ub((byte) (c >> 16), (byte) (c >> 8), (byte) c, (byte) (c >>> 24));
			}
			if (this.hasTexture) GL11.glTexCoord2d(this.buffer[i + 3], this.buffer[i + 4]);
			GL11.glVertex3d(this.buffer[i], this.buffer[i + 1], this.buffer[i + 2]);
		}
		GL11.glEnd();
		this.lastVertices = Arrays.copyOf(this.buffer, this.count * STRIDE);
		this.lastVertexCount = this.count;
		this.count = 0;
	}
}
