// Stand-in for the host game's 3D vector.
package net.minecraft.core.util.phys;

public class Vec3 {
	public double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * A new vector each call, unlike the game's reused temporary pool.
	 */
	public static Vec3 getTempVec3(double x, double y, double z) {
		return new Vec3(x, y, z);
	}

	public void rotateAroundX(float angle) {
		double c = Math.cos(angle), s = Math.sin(angle), ny = this.y * c + this.z * s;
		this.z = this.z * c - this.y * s;
		this.y = ny;
	}

	public void rotateAroundY(float angle) {
		double c = Math.cos(angle), s = Math.sin(angle), nx = this.x * c + this.z * s;
		this.z = this.z * c - this.x * s;
		this.x = nx;
	}
}
