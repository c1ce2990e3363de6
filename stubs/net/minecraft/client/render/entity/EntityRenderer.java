// Stand-in for the host's entity renderer base: draws the entity's collision box as a plain box.
package net.minecraft.client.render.entity;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL11;

public class EntityRenderer<T extends Entity> {
	public EntityRenderDispatcher renderDispatcher;

	/** x, y, z is where the entity is drawn, relative to the camera. */
	public void render(@NotNull Tessellator tessellator, @NotNull T entity, double x, double y, double z, float yaw, float partialTick) {
		AABB bb = entity.bb;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		tessellator.startDrawingQuads();
		tessellator.setColorOpaque_I(0xD8C8B0);
		drawBox(tessellator, bb.minX - entity.x + x, bb.minY - entity.y + y, bb.minZ - entity.z + z, bb.maxX - entity.x + x, bb.maxY - entity.y + y, bb.maxZ - entity.z + z);
		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/** Adds the six faces of a box to a quad draw. */
	public static void drawBox(Tessellator t, double x0, double y0, double z0, double x1, double y1, double z1) {
		double[] xs = {x0, x1}, ys = {y0, y1}, zs = {z0, z1};
		for (int side = 0; side < 2; side++) {
			t.addVertex(xs[side], y0, z0); t.addVertex(xs[side], y1, z0); t.addVertex(xs[side], y1, z1); t.addVertex(xs[side], y0, z1);
			t.addVertex(x0, ys[side], z0); t.addVertex(x1, ys[side], z0); t.addVertex(x1, ys[side], z1); t.addVertex(x0, ys[side], z1);
			t.addVertex(x0, y0, zs[side]); t.addVertex(x1, y0, zs[side]); t.addVertex(x1, y1, zs[side]); t.addVertex(x0, y1, zs[side]);
		}
	}
}
