package net.minecraft.client.render.worldtype;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;
import net.minecraft.core.world.type.WorldType;

/**
 * Client-side visual effects of a world type. This base gives the overworld's: an orange tint
 * around dawn and dusk, a sky-blue fog that darkens at night and no per-tick effects.
 */
public class WorldTypeFX {
	protected final WorldType worldType;

	public WorldTypeFX(WorldType worldType) {
		this.worldType = worldType;
	}

	/**
	 * timeOfDay is the celestial angle, 0 at noon and 0.5 at midnight. Returns r, g, b and alpha;
	 * alpha is 0 away from the horizon crossings and peaks at 0.8 when the sun sits on it.
	 */
	public float[] getSunriseColor(float timeOfDay, float partialTick) {
		float height = MathHelper.cos(timeOfDay * (float) Math.PI * 2.0F);
		float nearness = 1.0F - Math.abs(height) / 0.4F;
		if (nearness <= 0.0F) return new float[4];
		return new float[] {1.0F, 0.35F + 0.3F * nearness, 0.2F, nearness * nearness * 0.8F};
	}

	/**
	 * Full sky blue at noon, fading to a near-black blue by night, using the same celestial angle.
	 */
	public Vec3 getFogColor(World world, double x, double y, double z, float celestialAngle, float partialTick) {
		float light = MathHelper.clamp(MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.5F, 0.0F, 1.0F);
		return Vec3.getTempVec3(0.02 + 0.68 * light, 0.03 + 0.77 * light, 0.08 + 0.92 * light);
	}

	public void playerAnimationTick(World world, Player player) {
	}
}
