// Stand-in for the host's text link: a coloured label, underlined while hovered.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ClickableLabelElement extends ButtonElement {
	private final int color;

	public ClickableLabelElement(int id, int x, int y, String text, int color) {
		super(id, x, y, 0, 10, text);
		this.color = color;
	}

	@Override
	public void drawButton(Minecraft mc, int mx, int my) {
		this.width = (int) Math.ceil(mc.font.stringWidthDouble(this.displayString));
		if (!this.visible) return;
		this.drawStringShadow(mc.font, this.displayString, this.xPosition, this.yPosition + 1, this.color);
		if (this.isHovered(mx, my)) {
			this.drawRect(this.xPosition, this.yPosition + this.height, this.xPosition + this.width, this.yPosition + this.height + 1, 0xFF000000 | this.color);
		}
	}

	@Override
	public boolean mouseClicked(Minecraft mc, int mx, int my) {
		this.width = (int) Math.ceil(mc.font.stringWidthDouble(this.displayString));
		return super.mouseClicked(mc, mx, my);
	}
}
