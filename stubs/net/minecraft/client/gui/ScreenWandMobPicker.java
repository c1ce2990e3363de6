// Stand-in for the monster wand's picker: shows the wand's mob and closes with Done or Esc.
package net.minecraft.client.gui;

import net.minecraft.core.item.ItemStack;

public class ScreenWandMobPicker extends Screen {
	private final String mobId;

	public ScreenWandMobPicker(String mobId, ItemStack stack) {
		this.mobId = mobId;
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
		this.drawStringCenteredShadow(this.fontRenderer, "Monster wand: " + this.mobId, this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
