// Stand-in for the host's chat visibility setting values.
package net.minecraft.core.enums;

public enum ChatVisibility {
	SHOW_ALL, SHOW_WHEN_CHATTING, NEVER_SHOW
}
