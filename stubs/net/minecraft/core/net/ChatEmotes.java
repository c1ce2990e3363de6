// Stand-in for the host's chat emotes: a few names and the character each stands for.
package net.minecraft.core.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChatEmotes {
	private static final Map<String, Character> EMOTES = new LinkedHashMap<>();

	static {
		EMOTES.put(":smile:", '\u263A');
		EMOTES.put(":heart:", '\u2665');
		EMOTES.put(":star:", '\u2605');
	}

	public static Map<String, Character> getEmotes() {
		return EMOTES;
	}
}
