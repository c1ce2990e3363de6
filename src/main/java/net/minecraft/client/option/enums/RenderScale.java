/*
 * Render scales, listed in rising order of the number in each name.
 */
package net.minecraft.client.option.enums;

public enum RenderScale {
	SCALE_50, SCALE_75, SCALE_100, SCALE_150, SCALE_200
}
