// Stand-in for the host's multi-draw terrain renderer: plain coloured cubes, one GL draw per section.
package net.minecraft.client.render.terrain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

import org.lwjgl.opengl.GL11;

public class TerrainRendererMultiDraw extends TerrainRenderer {
	/** 16-block sections in a column. */
	public static final int SECTIONS = World.HEIGHT / 16;
	private static final float[] AXIS_SHADE = {0.7F, 0.5F, 0.85F};
	public final RegionBuffer regionBuffer = new RegionBuffer();
	public final VertexBuffer vertexBuffer = new VertexBuffer();
	private int drawCalls;

	public TerrainRendererMultiDraw(Minecraft mc) {
		super(mc);
	}

	/**
	 * Draws every block with an uncovered face within the radius, relative to the eyes. A block
	 * counts as an entry of its section's list, and as visible unless it lies behind the eyes by
	 * more than the third-person camera's 4 blocks.
	 */
	@Override
	public void render(World world, double camX, double camY, double camZ, float yaw, float pitch) {
		regionBuffer.regions.clear();
		vertexBuffer.entries = 0;
		drawCalls = 0;
		float yr = (float) Math.toRadians(yaw), pr = (float) Math.toRadians(pitch);
		double fx = -MathHelper.sin(yr) * MathHelper.cos(pr), fy = -MathHelper.sin(pr), fz = MathHelper.cos(yr) * MathHelper.cos(pr);
		int bx = MathHelper.floor(camX), by = MathHelper.floor(camY), bz = MathHelper.floor(camZ);
		int minY = Math.max(0, by - radius), maxY = Math.min(SECTIONS * 16 - 1, by + radius);
		float[] light = mc.worldRenderer.lightmapHelper.brightness;
		int[] c = new int[3];
		// The topmost block of each column in and around the drawn cube; above it is open sky.
		int side = 2 * radius + 3;
		int[] top = new int[side * side];
		for (int i = 0; i < top.length; i++) {
			int y = maxY + 1;
			while (y >= minY && world.getBlockId(bx - radius - 1 + i / side, y, bz - radius - 1 + i % side) == 0) y--;
			top[i] = y;
		}
		boolean sky = world.worldType.hasSky;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		for (int cx = (bx - radius) >> 4; cx <= (bx + radius) >> 4; cx++) {
			for (int cz = (bz - radius) >> 4; cz <= (bz + radius) >> 4; cz++) {
				RenderRegion region = new RenderRegion(cx, cz);
				regionBuffer.regions.put(key(cx, cz), region);
				for (int s = minY >> 4; s <= maxY >> 4; s++) {
					RenderList list = region.renderLists[s] = new RenderList();
					boolean drawing = false;
					for (int x = Math.max(cx * 16, bx - radius); x <= Math.min(cx * 16 + 15, bx + radius); x++) {
						for (int z = Math.max(cz * 16, bz - radius); z <= Math.min(cz * 16 + 15, bz + radius); z++) {
							for (int y = Math.max(s * 16, minY); y <= Math.min(s * 16 + 15, maxY); y++) {
								int id = world.getBlockId(x, y, z);
								if (id == 0) continue;
								int open = 0;
								for (int f = 0; f < 6; f++) {
									if (world.getBlockId(x + dx(f), y + dy(f), z + dz(f)) == 0) open |= 1 << f;
								}
								if (open == 0) continue;
								list.entries++;
								if ((x + 0.5 - camX) * fx + (y + 0.5 - camY) * fy + (z + 0.5 - camZ) * fz < -5.0) continue;
								list.visibleEntries++;
								if (!drawing) {
									drawing = true;
									drawCalls++;
									GL11.glBegin(GL11.GL_QUADS);
								}
								int rgb = BlockModel.colorOf(id);
								for (int f = 0; f < 6; f++) {
									if ((open & 1 << f) == 0) continue;
									int nx = x + dx(f), ny = y + dy(f), nz = z + dz(f);
									int level = sky && ny > top[(nx - bx + radius + 1) * side + nz - bz + radius + 1] ? 15 : world.getSavedLightValue(LightLayer.Block, nx, ny, nz);
									float shade = (f == 3 ? 1F : AXIS_SHADE[f >> 1]) * light[Math.min(level, 15)] / 255F;
									GL11.glColor3f((rgb >> 16 & 255) * shade, (rgb >> 8 & 255) * shade, (rgb & 255) * shade);
									// Corners of the face: its axis fixed at the near or far side, the other two going round.
									for (int k = 0; k < 4; k++) {
										c[f >> 1] = f & 1;
										c[((f >> 1) + 1) % 3] = k == 1 || k == 2 ? 1 : 0;
										c[((f >> 1) + 2) % 3] = k >= 2 ? 1 : 0;
										GL11.glVertex3d(x + c[0] - camX, y + c[1] - camY, z + c[2] - camZ);
									}
									vertexBuffer.entries += 4;
								}
							}
						}
					}
					if (drawing) GL11.glEnd();
				}
			}
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/** Faces in pairs along x, y and z, the negative side first. */
	private static int dx(int f) {
		return f == 0 ? -1 : f == 1 ? 1 : 0;
	}

	private static int dy(int f) {
		return f == 2 ? -1 : f == 3 ? 1 : 0;
	}

	private static int dz(int f) {
		return f == 4 ? -1 : f == 5 ? 1 : 0;
	}

	private static long key(int chunkX, int chunkZ) {
		return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
	}

	public int getTotalDrawCalls() {
		return drawCalls;
	}

	/** An area outside the last frame's drawn area gives an empty region. */
	public RenderRegion getRenderRegionAtBlockPos(int x, int z) {
		return regionBuffer.regions.getOrDefault(key(x >> 4, z >> 4), new RenderRegion(x >> 4, z >> 4));
	}

	public static class RegionBuffer {
		final Map<Long, RenderRegion> regions = new LinkedHashMap<>();

		public int size() {
			return regions.size();
		}

		public List<RenderRegion> getAllRegions() {
			return new ArrayList<>(regions.values());
		}
	}

	public static class VertexBuffer {
		int entries;

		public int entryCount() {
			return entries;
		}
	}
}
