// Stand-in for the host game's level data: seed, time, difficulty and game rules, shared by a save's dimensions.
package net.minecraft.core.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.data.gamerule.GameRules;
import net.minecraft.core.enums.Difficulty;

public class LevelData {
	public final long randomSeed;
	public long worldTime;
	public Difficulty difficulty = Difficulty.NORMAL;
	public boolean difficultyLocked;
	public final Map<GameRules.GameRule<?>, Object> gameRules = new HashMap<>();

	public LevelData(long randomSeed) {
		this.randomSeed = randomSeed;
	}

	public boolean getDifficultyLocked() {
		return this.difficultyLocked;
	}
}
