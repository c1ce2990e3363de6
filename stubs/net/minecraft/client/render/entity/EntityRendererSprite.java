// Stand-in for the host's sprite renderer: a half-block quad of one icon, turned to face the camera.
package net.minecraft.client.render.entity;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL11;

public class EntityRendererSprite<T extends Entity> extends EntityRenderer<T> {
	protected final IconCoordinate icon;

	public EntityRendererSprite(IconCoordinate icon) {
		this.icon = icon;
	}

	@Override
	public void render(@NotNull Tessellator tessellator, @NotNull T entity, double x, double y, double z, float yaw, float partialTick) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 0.25, z);
		GL11.glRotatef(180F - renderDispatcher.cameraYaw, 0F, 1F, 0F);
		GL11.glRotatef(-renderDispatcher.cameraPitch, 1F, 0F, 0F);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		icon.parentAtlas.bind();
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(-0.25, -0.25, 0, icon.getIconUMin(), icon.getIconVMax());
		tessellator.addVertexWithUV(0.25, -0.25, 0, icon.getIconUMax(), icon.getIconVMax());
		tessellator.addVertexWithUV(0.25, 0.25, 0, icon.getIconUMax(), icon.getIconVMin());
		tessellator.addVertexWithUV(-0.25, 0.25, 0, icon.getIconUMin(), icon.getIconVMin());
		tessellator.draw();
		GL11.glPopMatrix();
	}
}
