/*
 * A float volume option that, after the usual settings update, has the sound manager refresh its
 * options.
 */
package net.minecraft.client.option;

import net.minecraft.core.sound.SoundCategory;

/**
 * The volume of one sound category, from 0 to 1.
 */
public class OptionVolume extends OptionFloat {
	public OptionVolume(GameSettings gameSettings, String name, float defaultValue, SoundCategory category) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.gameSettings.mc.sndManager.updateOptions();
	}
}
