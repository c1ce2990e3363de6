// Stand-in for the host game's statistic.
package net.minecraft.core.achievement.stat;

public class Stat {
	public final String key;

	public Stat(String key) {
		this.key = key;
	}

	public boolean isAchievement() {
		return false;
	}
}
