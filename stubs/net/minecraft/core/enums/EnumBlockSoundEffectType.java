// Stand-in for the host game's block sound kinds.
package net.minecraft.core.enums;

public enum EnumBlockSoundEffectType {
	DIG, BREAK, PLACE
}
