// Stand-in for the host game's ray hit: a block (x, y, z, the face hit and where on it) or an entity.
package net.minecraft.core;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;

public class HitResult {
	public int x, y, z;
	public Side side;
	/** Where on the face the hit is, 0 to 1 across and up it. */
	public double xHit, yHit;
	public Entity entity;
	public Vec3 location;

	public HitResult(int x, int y, int z, Side side, Vec3 location) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.side = side;
		this.location = location;
		this.xHit = side.getOffsetX() != 0 ? location.z - z : location.x - x;
		this.yHit = side.getOffsetY() != 0 ? location.z - z : location.y - y;
	}

	public HitResult(Entity entity) {
		this.entity = entity;
		this.location = new Vec3(entity.x, entity.y, entity.z);
	}

	/** What the viewer looks at from its eyes: the nearer of a block within blockReach and an entity within entityReach. */
	public static HitResult trace(World world, Entity viewer, float blockReach, float entityReach) {
		Vec3 eye = new Vec3(viewer.x, viewer.y + viewer.getHeadHeight(), viewer.z);
		float yaw = MathHelper.toRadians(viewer.yRot), pitch = MathHelper.toRadians(viewer.xRot);
		double dx = -MathHelper.sin(yaw) * MathHelper.cos(pitch), dy = -MathHelper.sin(pitch), dz = MathHelper.cos(yaw) * MathHelper.cos(pitch);
		HitResult hit = world.clip(eye, new Vec3(eye.x + dx * blockReach, eye.y + dy * blockReach, eye.z + dz * blockReach));
		double nearest = hit == null ? entityReach : Math.min(entityReach, Math.sqrt(viewer.distanceToSqr(hit.location.x, hit.location.y - viewer.getHeadHeight(), hit.location.z)));
		for (Entity e : world.getLoadedEntityList()) {
			double d = e == viewer || e == viewer.vehicle ? -1.0 : e.bb.grow(0.1, 0.1, 0.1).intersect(eye, dx, dy, dz);
			if (d >= 0.0 && d < nearest) {
				nearest = d;
				hit = new HitResult(e);
			}
		}
		return hit;
	}
}
