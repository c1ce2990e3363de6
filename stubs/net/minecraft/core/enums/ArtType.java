// Stand-in for the host game's painting motifs.
package net.minecraft.core.enums;

public enum ArtType {
	SMALL(16, 16), WIDE(32, 16), TALL(16, 32), LARGE(32, 32);

	public final int width, height;

	ArtType(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
