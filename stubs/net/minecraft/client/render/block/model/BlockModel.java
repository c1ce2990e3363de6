// Stand-in for the host's block model: a unit cube in one plain colour taken from the block's material and id.
package net.minecraft.client.render.block.model;

import java.awt.Color;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;

import org.lwjgl.opengl.GL11;

public class BlockModel {
	/** Corner indices (bit 0 = x, bit 1 = y, bit 2 = z) of the six faces. */
	private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
	private static final float[][] NORMALS = {{0, 0, -1}, {0, 0, 1}, {0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {1, 0, 0}};
	public final Block<?> block;

	public BlockModel(Block<?> block) {
		this.block = block;
	}

	/** A colour for the block's material (its sound), a little tinted by its id so blocks of one material differ. */
	public static int colorOf(int id) {
		Block<?> block = Blocks.getBlock(id);
		int base = switch (block == null ? "" : block.sound) {
			case "grass" -> 0x5FA040;
			case "gravel" -> 0x86603E;
			case "stone" -> 0x8A8A8A;
			case "wood" -> 0xA8844E;
			case "glass" -> 0xBFE4F0;
			case "cloth" -> 0xE8E8E8;
			default -> 0xC0C0C0;
		};
		int tint = Color.HSBtoRGB(id * 0.381966F % 1F, 0.6F, 0.9F);
		int rgb = 0;
		for (int shift = 0; shift < 24; shift += 8) rgb |= ((base >> shift & 255) * 3 + (tint >> shift & 255)) / 4 << shift;
		return rgb;
	}

	/**
	 * Draws the cube centred on the origin, each face covering the bound texture, which tints it;
	 * meta and the light source are not used by the plain model.
	 */
	public void renderStandalone(Tessellator t, int meta, float brightness, float alpha, Object light) {
		int c = colorOf(this.block.id());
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
