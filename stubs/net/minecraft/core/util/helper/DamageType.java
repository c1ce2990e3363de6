// Stand-in for the host game's kinds of damage.
package net.minecraft.core.util.helper;

public enum DamageType {
	COMBAT
}
