// Stand-in for the host's chat history line: its text and its age in ticks.
package net.minecraft.core.net;

public class ChatLine {
	public final CharSequence message;
	public int updateCounter = 0;

	public ChatLine(CharSequence message) {
		this.message = message;
	}
}
