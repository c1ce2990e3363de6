// Stand-in for the host game's game rules; a world keeps each rule's value in its level data.
package net.minecraft.core.data.gamerule;

public class GameRules {
	public static final GameRule<Boolean> ALLOW_SPRINTING = new GameRule<>("allowSprinting", true);

	public static class GameRule<T> {
		public final String key;
		public final T defaultValue;

		public GameRule(String key, T defaultValue) {
			this.key = key;
			this.defaultValue = defaultValue;
		}
	}
}
