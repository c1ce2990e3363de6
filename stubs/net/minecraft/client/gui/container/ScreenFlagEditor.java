// Stand-in for the flag editor: a titled screen that closes with Done or Esc.
package net.minecraft.client.gui.container;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.core.block.entity.TileEntityFlag;
import net.minecraft.core.entity.player.Player;

public class ScreenFlagEditor extends Screen {
	public ScreenFlagEditor(Player player, TileEntityFlag flag) {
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
		this.drawStringCenteredShadow(this.fontRenderer, "Edit flag", this.width / 2, 40, 0xFFFFFF);
		super.render(mx, my, partialTick);
	}
}
