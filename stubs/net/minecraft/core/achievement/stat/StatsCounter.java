// Stand-in for the host game's statistics store: the count of each stat, an achievement counting as unlocked once it is above zero.
package net.minecraft.core.achievement.stat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.achievement.Achievement;

public class StatsCounter {
	private final Map<Stat, Integer> stats = new HashMap<>();

	public void add(Stat stat, int amount) {
		this.stats.merge(stat, amount, Integer::sum);
	}

	public int readStat(Stat stat) {
		return this.stats.getOrDefault(stat, 0);
	}

	public boolean isUnlocked(Achievement achievement) {
		return this.readStat(achievement) > 0;
	}
}
