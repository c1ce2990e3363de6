// Stand-in for the host game's painting motifs.
package net.minecraft.core.enums;

public enum ArtType {
	SMALL, WIDE, TALL, LARGE
}
