// Stand-in for the host game's dimensions, each with its id and world type.
package net.minecraft.core.world;

import net.minecraft.core.world.type.WorldType;

public class Dimension {
	public static final Dimension OVERWORLD = new Dimension(0, WorldType.OVERWORLD);
	public static final Dimension NETHER = new Dimension(-1, WorldType.NETHER);

	public final int id;
	public final WorldType defaultWorldType;

	public Dimension(int id, WorldType defaultWorldType) {
		this.id = id;
		this.defaultWorldType = defaultWorldType;
	}

	public static Dimension byId(int id) {
		return id == NETHER.id ? NETHER : OVERWORLD;
	}
}
