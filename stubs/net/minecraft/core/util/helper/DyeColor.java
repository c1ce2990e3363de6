// Stand-in for the host game's dye colours; a portal's colour picks its overlay by blockMeta.
package net.minecraft.core.util.helper;

public enum DyeColor {
	PURPLE(10);

	public final int blockMeta;

	DyeColor(int blockMeta) {
		this.blockMeta = blockMeta;
	}
}
