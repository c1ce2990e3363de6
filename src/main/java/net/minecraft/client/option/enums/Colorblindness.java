/*
 * Colour-blindness modes, with NONE first, so it has ordinal 0.
 */
package net.minecraft.client.option.enums;

public enum Colorblindness {
	NONE, PROTANOPIA, DEUTERANOPIA, TRITANOPIA
}
