// Stand-in for the host game's text formatting codes: "§" and a code character, as chat and the console write them.
package net.minecraft.core.net.command;

/**
 * The colours callers use, as codes of the 16-colour palette the font renderer draws (§0 black to
 * §f white), and RESET (§r), which returns to the text's own colour.
 */
public enum TextFormatting {
	ORANGE('6'),
	LIGHT_GRAY('7'),
	GREEN('a'),
	LIGHT_BLUE('b'),
	RED('c'),
	YELLOW('e'),
	WHITE('f'),
	RESET('r');

	private final char code;

	TextFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
