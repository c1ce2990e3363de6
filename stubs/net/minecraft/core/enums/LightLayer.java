// Stand-in for the host game's light layers.
package net.minecraft.core.enums;

public enum LightLayer {
	Sky, Block
}
