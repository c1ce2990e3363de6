// Stand-in for the host game's block faces, each facing one direction.
package net.minecraft.core.util.helper;

public enum Side {
	BOTTOM(Direction.DOWN), TOP(Direction.UP), NORTH(Direction.NORTH), SOUTH(Direction.SOUTH), WEST(Direction.WEST), EAST(Direction.EAST);

	private final Direction direction;

	Side(Direction direction) {
		this.direction = direction;
	}

	public Direction getDirection() {
		return this.direction;
	}

	public int getOffsetX() {
		return this.direction.getOffsetX();
	}

	public int getOffsetY() {
		return this.direction.getOffsetY();
	}

	public int getOffsetZ() {
		return this.direction.getOffsetZ();
	}
}
