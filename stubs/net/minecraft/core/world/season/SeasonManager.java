// Stand-in for the host game's season manager: the world's day picks the season from its year.
package net.minecraft.core.world.season;

import net.minecraft.core.world.World;

public class SeasonManager {
	private final World world;
	private final Season[] seasons;

	public SeasonManager(World world, Season[] seasons) {
		this.world = world;
		this.seasons = seasons;
	}

	/** Null in a world type without seasons. */
	public Season getCurrentSeason() {
		int yearLength = 0;
		for (Season s : this.seasons) yearLength += s.lengthInDays;
		if (yearLength == 0) return null;
		long day = Math.floorMod(this.world.getWorldTime() / 24000L, yearLength);
		for (Season s : this.seasons) {
			if (day < s.lengthInDays) return s;
			day -= s.lengthInDays;
		}
		return null;
	}
}
