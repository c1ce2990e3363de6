// Stand-in for the host's credits screen: a title, one line of text and Done.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;

public class ScreenCredits extends Screen {
	public ScreenCredits(Screen parent) {
		super(parent);
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height - 40, I18n.getInstance().translateKey("gui.credits.button.done")));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		this.mc.displayScreen(this.parentScreen);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		I18n i18n = I18n.getInstance();
		this.drawStringCenteredShadow(this.fontRenderer, i18n.translateKey("gui.credits.label.title"), this.width / 2, 20, 0xFFFFFF);
		this.drawStringCenteredShadow(this.fontRenderer, i18n.translateKey("gui.credits.label.text"), this.width / 2, 50, 0xA0A0A0);
		super.render(mx, my, partialTick);
	}
}
