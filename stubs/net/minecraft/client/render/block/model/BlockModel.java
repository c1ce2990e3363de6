// Stand-in for the host's block model: a unit cube in one plain colour taken from the block id.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;

import org.lwjgl.opengl.GL11;

public class BlockModel {
	/** Corner indices (bit 0 = x, bit 1 = y, bit 2 = z) of the six faces. */
	private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
	private static final float[][] NORMALS = {{0, 0, -1}, {0, 0, 1}, {0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {1, 0, 0}};
	public final Block<?> block;

	public BlockModel(Block<?> block) {
		this.block = block;
	}

	private int getColor() {
		return 0x404040 + (this.block.id() * 0x9E3779B1 & 0x7F7F7F);
	}

	/**
	 * Draws the cube centred on the origin, each face covering the bound texture, which tints it;
	 * meta and the light source are not used by the plain model.
	 */
	public void renderStandalone(Tessellator t, int meta, float brightness, float alpha, Object light) {
		int c = this.getColor();
		for (int f = 0; f < 6; f++) {
			GL11.glNormal3f(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]);
			t.startDrawingQuads();
			t.setColorARGB((int) (alpha * 255) << 24 | (int) ((c >> 16 & 255) * brightness) << 16 | (int) ((c >> 8 & 255) * brightness) << 8 | (int) ((c & 255) * brightness));
			for (int i = 0; i < 4; i++) {
				int corner = FACES[f][i];
				t.addVertexWithUV((corner & 1) - 0.5, (corner >> 1 & 1) - 0.5, (corner >> 2 & 1) - 0.5, i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0);
			}
			t.draw();
		}
	}

	public IconCoordinate getOverlayTexture(int meta) {
		return TextureRegistry.getTexture("minecraft:block/" + this.block.id());
	}
}
