// Stand-in for the host game's season, lasting a number of days.
package net.minecraft.core.world.season;

import net.minecraft.core.lang.I18n;

public class Season {
	public final String key;
	public final int lengthInDays;

	public Season(String key, int lengthInDays) {
		this.key = key;
		this.lengthInDays = lengthInDays;
	}

	public String getTranslatedName() {
		return I18n.getInstance().translateKey("season." + this.key);
	}
}
