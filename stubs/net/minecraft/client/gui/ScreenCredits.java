// Stand-in for the host's credits screen: a title, one line of text and Done.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;

public class ScreenCredits extends ScreenTitled {
	public ScreenCredits(Screen parent) {
		super(parent, I18n.getInstance().translateKey("gui.credits.label.title"));
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		super.render(mx, my, partialTick);
		this.drawStringCenteredShadow(this.fontRenderer, I18n.getInstance().translateKey("gui.credits.label.text"), this.width / 2, 60, 0xA0A0A0);
	}
}
