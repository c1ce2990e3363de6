// Stand-in for the host's chat screen: a one-line text field that sends on Enter.
package net.minecraft.client.gui.chat;

import java.util.List;

import net.minecraft.client.gui.Screen;

import org.lwjgl.input.Keyboard;

public class ScreenChat extends Screen {
	private String message;
	private int historyIndex = -1;

	public ScreenChat() {
		this("");
	}

	public ScreenChat(String prefix) {
		this.message = prefix;
	}

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
		List<String> history = mc.thePlayer.messageHistory;
		if (eventKey == Keyboard.KEY_ESCAPE) {
			mc.displayScreen(null);
		} else if (eventKey == Keyboard.KEY_RETURN) {
			mc.displayScreen(null);
			if (!message.trim().isEmpty()) mc.thePlayer.sendChatMessage(message.trim());
		} else if (eventKey == Keyboard.KEY_BACK) {
			if (!message.isEmpty()) message = message.substring(0, message.length() - 1);
		} else if ((eventKey == Keyboard.KEY_UP || eventKey == Keyboard.KEY_DOWN) && !history.isEmpty()) {
			// Up steps back through the sent lines, newest first; down steps forward again.
			if (historyIndex < 0) historyIndex = history.size();
			historyIndex = Math.max(0, Math.min(history.size() - 1, historyIndex + (eventKey == Keyboard.KEY_UP ? -1 : 1)));
			message = history.get(historyIndex);
		} else if (eventCharacter >= ' ' && eventCharacter != 127 && message.length() < 256) {
			message += eventCharacter;
		}
	}

	@Override
	public void mouseScrolled(int delta) {
		mc.hudIngame.chatScroll += Integer.signum(delta);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
		String cursor = mc.hudIngame.updateCounter / 6 % 2 == 0 ? "_" : "";
		drawStringShadow(fontRenderer, "> " + message + cursor, 4, height - 12, 0xE0E0E0);
		super.render(mx, my, partialTick);
	}
}
