// Stand-in for the host game's achievement: a stat that counts once its parent is unlocked.
package net.minecraft.core.achievement;

import net.minecraft.core.achievement.stat.Stat;

public class Achievement extends Stat {
	public final Achievement parent;

	public Achievement(String key, Achievement parent) {
		super(key);
		this.parent = parent;
	}

	@Override
	public boolean isAchievement() {
		return true;
	}
}
