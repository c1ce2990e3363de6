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
			int handedness = entity.owner.isLeftHanded() ? -1 : 1;
			float swingProgress = entity.owner.getSwingProgress(partialTick);
			// Taking the square root of progress and multiplying by pi gives an arch that is 0 at
			// the start and end of a swing and reaches 1 at progress 0.25.
			float swingSin = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * (float) Math.PI);
			Vec3 handOffset = Vec3.getTempVec3(-0.75 * handedness, -0.05, 0.8);

			// Pitch is applied before yaw, so the offset first tilts with the view and then turns
			// with it, and the swing tilts are added last.
			handOffset.rotateAroundX(-(entity.owner.xRotO + (entity.owner.xRot - entity.owner.xRotO) * partialTick) * (float) Math.PI / 180.0F);
			handOffset.rotateAroundY(-(entity.owner.yRotO + (entity.owner.yRot - entity.owner.yRotO) * partialTick) * (float) Math.PI / 180.0F);
			handOffset.rotateAroundY(swingSin * 0.5F);
			handOffset.rotateAroundX(-swingSin * 0.7F);

			double handX = MathHelper.lerp(entity.owner.xo, entity.owner.x, partialTick) + handOffset.x;
			double handY = MathHelper.lerp(entity.owner.yo, entity.owner.y, partialTick) + entity.owner.getHeadHeight() + handOffset.y;
			double handZ = MathHelper.lerp(entity.owner.zo, entity.owner.z, partialTick) + handOffset.z;

			if (this.renderDispatcher.settings.thirdPersonView.value > 0) {
				float bodyYaw = (entity.owner.yBodyRotO + (entity.owner.yBodyRot - entity.owner.yBodyRotO) * partialTick) * (float) Math.PI / 180.0F;
				double bodySin = MathHelper.sin(bodyYaw);
				double bodyCos = MathHelper.cos(bodyYaw);

				// In third person the hand sits 0.35 to the side and 0.85 along the body
				// direction, using sin and cos of the body yaw in radians.
				handX = MathHelper.lerp(entity.owner.xo, entity.owner.x, partialTick) - bodyCos * 0.35D * handedness - bodySin * 0.85D;
				handY = MathHelper.lerp(entity.owner.yo, entity.owner.y, partialTick) + entity.owner.getHeadHeight() - 0.45D;
				handZ = MathHelper.lerp(entity.owner.zo, entity.owner.z, partialTick) - bodySin * 0.35D * handedness + bodyCos * 0.85D;
			}

			double bobberX = entity.xo + (entity.x - entity.xo) * partialTick;
			double bobberY = entity.yo + (entity.y - entity.yo) * partialTick + 0.25D;
			double bobberZ = entity.zo + (entity.z - entity.zo) * partialTick;
			// The vector runs from the bobber, lifted 0.25, to the hand point, and the vertices
			// below are spread along it.
			double lineX = (float) (handX - bobberX);
			double lineY = (float) (handY - bobberY);
			double lineZ = (float) (handZ - bobberZ);

			// These two capabilities are turned off only for the line and switched back on after
			// draw, so later rendering finds them as before.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			tessellator.startDrawing(GL11.GL_LINE_STRIP);
			tessellator.setColorOpaque_I(0);
			int steps = 16;

			for (int i = 0; i <= steps; i++) {
				float along = (float) i / steps;
				// Height follows (along*along + along)/2, which is 0 at along=0 and 1 at along=1
				// but 0.375 at along=0.5, so the line bends instead of running straight, and the
				// +0.25 matches the lift in bobberY.
				tessellator.addVertex(x + lineX * along, y + lineY * (along * along + along) * 0.5D + 0.25D, z + lineZ * along);
			}

			tessellator.draw();

			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}
}
