// Stand-in for the host's block placement modes.
package net.minecraft.core.enums;

public enum PlacementMode {
	DEFAULT, FACING, SIDE
}
