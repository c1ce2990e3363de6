// Stand-in for the pause menu: back to the game, options, and save and quit to the title screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.options.ScreenOptions;

public class ScreenPause extends ScreenTitled {
	// Only the main menu touches it here.
	public static boolean photoModeDisabled;

	public ScreenPause() {
		super(null, "Game menu");
	}

	@Override
	public void init() {
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 24, "Back to game"));
		this.add(new ButtonElement(1, this.width / 2 - 100, this.height / 4 + 48, "Options..."));
		this.add(new ButtonElement(2, this.width / 2 - 100, this.height / 4 + 72, this.mc.isMultiplayerWorld() ? "Disconnect" : "Save and quit to title"));
	}

	@Override
	protected void buttonClicked(ButtonElement button) {
		if (button.id == 0) {
			this.mc.displayScreen(null);
		} else if (button.id == 1) {
			this.mc.displayScreen(new ScreenOptions(this));
		} else {
			if (!this.mc.isMultiplayerWorld()) {
				ScreenSelectWorld.saveWorld(this.mc);
			}
			this.mc.particleEngine.clear();
			this.mc.leaveWorld();
		}
	}
}
