// Stand-in for the host's world difficulty levels.
package net.minecraft.core.enums;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int id() {
		return this.ordinal();
	}
}
