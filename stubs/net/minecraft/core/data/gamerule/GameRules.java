// Stand-in for the host game's game rules; a world keeps each rule's value in its level data.
package net.minecraft.core.data.gamerule;

public class GameRules {
	public static final GameRule<Boolean> ALLOW_SPRINTING = new GameRule<>(true);

	public static class GameRule<T> {
		public final T defaultValue;

		public GameRule(T defaultValue) {
			this.defaultValue = defaultValue;
		}
	}
}
