/*
 * Draws the fishing bobber as a sprite through the superclass and then, if the bobber has an
 * owner, a line of 17 vertices from the bobber to the owner's hand. The hand point is a fixed
 * offset in front of the head, turned by the owner's pitch, yaw and arm swing, all interpolated by
 * partialTick. When the third-person setting is above zero it is instead placed beside the body
 * from the body yaw. Vertices are offsets from x, y, z, so the line follows where the bobber is
 * drawn.
 */
package net.minecraft.client.render.entity;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.entity.EntityFishingBobber;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL11;

public class EntityRendererFishingBobber extends EntityRendererSprite<EntityFishingBobber> {

	public EntityRendererFishingBobber() {
		super(TextureRegistry.getTexture("minecraft:particle/bobber"));
	}

	@Override
	public void render(@NotNull Tessellator tessellator, @NotNull EntityFishingBobber entity, double x, double y, double z, float yaw, float partialTick) {
		super.render(tessellator, entity, x, y, z, yaw, partialTick);

		if (entity.owner != null) {
			// A left-handed owner gets -1, which mirrors the sideways offset, so -0.75 * -1 puts
			// the hand at +0.75.
			int handedNess = entity.owner.isLeftHanded() ? -1 : 1;
			float swingProgress = entity.owner.getSwingProgress(partialTick);
			// Taking the square root of progress and multiplying by pi gives an arch that is 0 at
			// the start and end of a swing and reaches 1 at progress 0.25.
			float swingSin = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * (float) Math.PI);
			Vec3 vec3 = Vec3.getTempVec3(-0.75 * handedNess, -0.05, 0.8);

			// Pitch is applied before yaw, so the offset first tilts with the view and then turns
			// with it, and the swing tilts are added last.
			vec3.rotateAroundX(-(entity.owner.xRotO + (entity.owner.xRot - entity.owner.xRotO) * partialTick) * (float) Math.PI / 180.0F);
			vec3.rotateAroundY(-(entity.owner.yRotO + (entity.owner.yRot - entity.owner.yRotO) * partialTick) * (float) Math.PI / 180.0F);
			vec3.rotateAroundY(swingSin * 0.5F);
			vec3.rotateAroundX(-swingSin * 0.7F);

			double xp = MathHelper.lerp(entity.owner.xo, entity.owner.x, partialTick) + vec3.x;
			double yp = MathHelper.lerp(entity.owner.yo, entity.owner.y, partialTick) + entity.owner.getHeadHeight() + vec3.y;
			double zp = MathHelper.lerp(entity.owner.zo, entity.owner.z, partialTick) + vec3.z;

			if (this.renderDispatcher.settings.thirdPersonView.value > 0) {
				float rr = (entity.owner.yBodyRotO + (entity.owner.yBodyRot - entity.owner.yBodyRotO) * partialTick) * (float) Math.PI / 180.0F;
				double ss = MathHelper.sin(rr);
				double cc = MathHelper.cos(rr);

				// In third person the hand sits 0.35 to the side and 0.85 along the body
				// direction, using sin and cos of the body yaw in radians.
				xp = MathHelper.lerp(entity.owner.xo, entity.owner.x, partialTick) - cc * 0.35D * handedNess - ss * 0.85D;
				yp = MathHelper.lerp(entity.owner.yo, entity.owner.y, partialTick) + entity.owner.getHeadHeight() - 0.45D;
				zp = MathHelper.lerp(entity.owner.zo, entity.owner.z, partialTick) - ss * 0.35D * handedNess + cc * 0.85D;
			}

			double xh = entity.xo + (entity.x - entity.xo) * partialTick;
			double yh = entity.yo + (entity.y - entity.yo) * partialTick + 0.25D;
			double zh = entity.zo + (entity.z - entity.zo) * partialTick;
			// The vector runs from the bobber, lifted 0.25, to the hand point, and the vertices
			// below are spread along it.
			double xa = (float) (xp - xh);
			double ya = (float) (yp - yh);
			double za = (float) (zp - zh);

			// These two capabilities are turned off only for the line and switched back on after
			// draw, so later rendering finds them as before.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			tessellator.startDrawing(GL11.GL_LINE_STRIP);
			tessellator.setColorOpaque_I(0);
			int steps = 16;

			for (int i = 0; i <= steps; i++) {
				float aa = (float) i / steps;
				// Height follows (aa*aa + aa)/2, which is 0 at aa=0 and 1 at aa=1 but 0.375 at
				// aa=0.5, so the line bends instead of running straight, and the +0.25 matches the
				// lift in yh.
				tessellator.addVertex(x + xa * aa, y + ya * (aa * aa + aa) * 0.5D + 0.25D, z + za * aa);
			}

			tessellator.draw();

			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}
}
