// Stand-in for the host's chat character set: the printable ASCII characters.
package net.minecraft.core.util.helper;

public class ChatAllowedCharacters {
	public static final String ALLOWED_CHARACTERS;

	static {
		StringBuilder chars = new StringBuilder();
		for (char c = ' '; c < 127; c++) chars.append(c);
		ALLOWED_CHARACTERS = chars.toString();
	}
}
