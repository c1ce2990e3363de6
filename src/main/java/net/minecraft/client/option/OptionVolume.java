package net.minecraft.client.option;

import net.minecraft.core.sound.SoundCategory;

/**
 * The volume of one sound category, from 0 to 1.
 */
public class OptionVolume extends OptionFloat {
	public final SoundCategory category;

	public OptionVolume(GameSettings gameSettings, String name, float defaultValue, SoundCategory category) {
		super(gameSettings, name, defaultValue);
		this.category = category;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.gameSettings.mc.sndManager.updateOptions();
	}
}
