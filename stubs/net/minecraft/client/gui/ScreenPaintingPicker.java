// Stand-in for the painting picker: one button per art type; the chosen one goes to the controller.
package net.minecraft.client.gui;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;

public class ScreenPaintingPicker extends ScreenTitled {
	public ScreenPaintingPicker(Player player) {
		super(null, "Choose a painting");
	}

	@Override
	public void init() {
		ArtType[] arts = ArtType.values();
		for (int i = 0; i < arts.length; i++) {
			this.add(new ButtonElement(i, this.width / 2 - 154 + i % 3 * 104, 60 + i / 3 * 22, 100, 20, arts[i].name()));
		}
		this.add(new ButtonElement(-1, this.width / 2 - 100, this.height - 28, "Cancel"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (button.id >= 0) {
			this.mc.playerController.setPaintingType(ArtType.values()[button.id]);
		}
		this.mc.displayScreen(null);
	}
}
