// Stand-in for the guidebook: a titled screen (opening it counts the guidebook achievement) that returns to its parent.
package net.minecraft.client.gui.guidebook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.core.achievement.Achievements;

public class ScreenGuidebook extends Screen {
	public ScreenGuidebook(Screen parent) {
		super(parent);
		Minecraft.getMinecraft().thePlayer.addStat(Achievements.OPEN_GUIDEBOOK, 1);
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 120, "Done"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		this.mc.displayScreen(this.parentScreen);
	}

	@Override
	public void render(int mx, int my, float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, "Guidebook", this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
