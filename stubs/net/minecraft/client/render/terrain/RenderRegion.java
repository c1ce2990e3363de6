// Stand-in for the host's terrain region: one chunk column with a draw list per 16-block section.
package net.minecraft.client.render.terrain;

public class RenderRegion {
	public final int chunkX;
	public final int chunkZ;
	public final RenderList[] renderLists = new RenderList[TerrainRendererMultiDraw.SECTIONS];

	public RenderRegion(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	@Override
	public String toString() {
		return chunkX + ", " + chunkZ;
	}
}
