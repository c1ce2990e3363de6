// Stand-in for the sign editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.block.entity.TileEntitySign;

public class ScreenSignEditor extends Screen {
	public ScreenSignEditor(TileEntitySign sign) {
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 120, "Done"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		this.mc.displayScreen(null);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, "Edit sign message", this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
