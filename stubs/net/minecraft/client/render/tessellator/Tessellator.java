// Stand-in for the host's vertex batcher: draws in GL immediate mode and keeps the last draw's vertices.
package net.minecraft.client.render.tessellator;

import java.util.Arrays;

import org.lwjgl.opengl.GL11;

public class Tessellator {
	public static final Tessellator instance = new Tessellator();
	/** Stride of {@link #lastVertices}: x, y, z, u, v, ARGB colour. */
	public static final int STRIDE = 6;
	/** The vertices being added; after a draw, the draw's {@link #lastVertexCount} vertices until the next add. */
	public double[] lastVertices = new double[STRIDE * 64];
	public int lastVertexCount;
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
		if ((this.count + 1) * STRIDE > this.lastVertices.length) this.lastVertices = Arrays.copyOf(this.lastVertices, this.lastVertices.length * 2);
		int i = this.count++ * STRIDE;
		double[] b = this.lastVertices;
		b[i] = x;
		b[i + 1] = y;
		b[i + 2] = z;
		b[i + 3] = u;
		b[i + 4] = v;
		b[i + 5] = this.hasColor ? this.color : 0xFFFFFFFF;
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
		double[] b = this.lastVertices;
		for (int i = 0; i < this.count * STRIDE; i += STRIDE) {
			if (this.hasColor) {
				int c = (int) b[i + 5];
				GL11.glColor4ub((byte) (c >> 16), (byte) (c >> 8), (byte) c, (byte) (c >>> 24));
			}
			if (this.hasTexture) GL11.glTexCoord2d(b[i + 3], b[i + 4]);
			GL11.glVertex3d(b[i], b[i + 1], b[i + 2]);
		}
		GL11.glEnd();
		this.lastVertexCount = this.count;
		this.count = 0;
	}
}
