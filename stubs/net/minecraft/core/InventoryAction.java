// Stand-in for the host game's inventory click kinds.
package net.minecraft.core;

public enum InventoryAction {
	CLICK_LEFT, CLICK_RIGHT
}
