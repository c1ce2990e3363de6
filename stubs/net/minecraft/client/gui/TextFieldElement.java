// Stand-in for the host game's text field: one line of text typed at its end, focused by a click.
package net.minecraft.client.gui;

import net.minecraft.client.render.font.FontRenderer;

import org.lwjgl.input.Keyboard;

public class TextFieldElement extends Gui {
	private final FontRenderer font;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	public String text;
	public boolean focused;
	private int cursorCounter;

	public TextFieldElement(FontRenderer font, int x, int y, int width, int height, String text) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text == null ? "" : text;
	}

	public void tick() {
		cursorCounter++;
	}

	public void keyPressed(char c, int key) {
		if (!focused) return;
		if (key == Keyboard.KEY_BACK) {
			if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (c >= ' ' && c != 127 && text.length() < 64) {
			text += c;
		}
	}

	public void mouseClicked(int mx, int my) {
		focused = mx >= x && mx < x + width && my >= y && my < y + height;
	}

	public void draw() {
		drawRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
		drawRect(x, y, x + width, y + height, 0xFF000000);
		String cursor = focused && cursorCounter / 6 % 2 == 0 ? "_" : "";
		drawStringShadow(font, text + cursor, x + 4, y + (height - 8) / 2, 0xE0E0E0);
	}
}
