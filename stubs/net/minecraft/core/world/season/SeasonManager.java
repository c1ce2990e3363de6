// Stand-in for the host game's season manager: the world's day picks the season from its year.
package net.minecraft.core.world.season;

import net.minecraft.core.world.World;

public class SeasonManager {
	/** Every season lasts this many days. */
	private static final int SEASON_DAYS = 7;
	private final World world;

	public SeasonManager(World world) {
		this.world = world;
	}

	/** Null in a world type without seasons. */
	public Season getCurrentSeason() {
		Season[] seasons = this.world.worldType.seasons;
		return seasons.length == 0 ? null : seasons[(int) Math.floorMod(this.world.getWorldTime() / 24000L / SEASON_DAYS, seasons.length)];
	}
}
