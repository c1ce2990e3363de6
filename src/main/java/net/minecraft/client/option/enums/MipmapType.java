/*
 * The two mipmap types, with SHARP first at ordinal 0.
 */
package net.minecraft.client.option.enums;

public enum MipmapType {
	SHARP, SMOOTH
}
