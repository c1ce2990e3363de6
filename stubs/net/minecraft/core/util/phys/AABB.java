// Stand-in for the host game's axis-aligned box.
package net.minecraft.core.util.phys;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static AABB getTemporaryBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AABB grow(double x, double y, double z) {
		return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public AABB offset(double x, double y, double z) {
		return new AABB(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	/** The box stretched along a movement, so it covers every place the movement passes. */
	public AABB expand(double x, double y, double z) {
		return new AABB(this.minX + Math.min(x, 0), this.minY + Math.min(y, 0), this.minZ + Math.min(z, 0),
			this.maxX + Math.max(x, 0), this.maxY + Math.max(y, 0), this.maxZ + Math.max(z, 0));
	}

	public boolean intersects(AABB o) {
		return o.maxX > this.minX && o.minX < this.maxX && o.maxY > this.minY && o.minY < this.maxY && o.maxZ > this.minZ && o.minZ < this.maxZ;
	}

	/** How far along the unit direction (dx, dy, dz) from start the line enters this box, or -1 if it misses. */
	public double intersect(Vec3 start, double dx, double dy, double dz) {
		double near = 0.0, far = Double.MAX_VALUE;
		double[] o = {start.x, start.y, start.z}, d = {dx, dy, dz};
		for (int a = 0; a < 3; a++) {
			if (Math.abs(d[a]) < 1.0E-9) {
				if (o[a] < this.min(a) || o[a] > this.max(a)) return -1.0;
				continue;
			}
			double t1 = (this.min(a) - o[a]) / d[a], t2 = (this.max(a) - o[a]) / d[a];
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		return near <= far ? near : -1.0;
	}

	private double min(int axis) {
		return axis == 0 ? this.minX : axis == 1 ? this.minY : this.minZ;
	}

	private double max(int axis) {
		return axis == 0 ? this.maxX : axis == 1 ? this.maxY : this.maxZ;
	}

	/** How far of the movement d along axis (0 x, 1 y, 2 z) this box can go before it runs into o. */
	public double clip(AABB o, double d, int axis) {
		for (int a = 0; a < 3; a++) {
			if (a != axis && (o.max(a) <= this.min(a) || o.min(a) >= this.max(a))) return d;
		}
		if (d > 0 && o.min(axis) >= this.max(axis)) return Math.min(d, o.min(axis) - this.max(axis));
		if (d < 0 && o.max(axis) <= this.min(axis)) return Math.max(d, o.max(axis) - this.min(axis));
		return d;
	}
}
