// Stand-in for the label editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.item.ItemStack;

public class ScreenLabelEditor extends Screen {
	public ScreenLabelEditor(ItemStack stack, int slot) {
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
		this.drawStringCenteredShadow(this.fontRenderer, "Edit label", this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
