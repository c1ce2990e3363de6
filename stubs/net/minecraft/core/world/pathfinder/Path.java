// Stand-in for the host game's path: points a mob walks to in turn.
package net.minecraft.core.world.pathfinder;

import net.minecraft.core.util.phys.Vec3;

public class Path {
	public final Vec3[] points;
	private int index;

	public Path(Vec3[] points) {
		this.points = points;
	}

	/** The point being walked to, or null once the path is done. */
	public Vec3 getCurrent() {
		return this.index < this.points.length ? this.points[this.index] : null;
	}

	public void next() {
		this.index++;
	}
}
