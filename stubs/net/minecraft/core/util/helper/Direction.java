// Stand-in for the host game's compass and block directions.
package net.minecraft.core.util.helper;

public enum Direction {
	NONE(0, 0, 0), DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0);

	private final int offsetX, offsetY, offsetZ;

	Direction(int x, int y, int z) {
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}

	public int getOffsetX() {
		return this.offsetX;
	}

	public int getOffsetY() {
		return this.offsetY;
	}

	public int getOffsetZ() {
		return this.offsetZ;
	}

	public String getTranslationKey() {
		return "direction." + this.name().toLowerCase();
	}
}
