package net.minecraft.client.option;

/**
 * How much of the HUD is hidden; each level hides what the one before it hides and more. The F1
 * binding steps through the levels.
 */
public class OptionImmersiveMode extends OptionEnum<OptionImmersiveMode.Level> {
	public enum Level {
		OFF, HIDE_OVERLAYS, HIDE_CHAT, HIDE_ALL
	}

	public OptionImmersiveMode(GameSettings gameSettings) {
		super(gameSettings, "immersiveMode", Level.class, Level.OFF);
	}

	public boolean drawOverlays() {
		return this.value.ordinal() < Level.HIDE_OVERLAYS.ordinal();
	}

	public boolean drawChat() {
		return this.value.ordinal() < Level.HIDE_CHAT.ordinal();
	}

	public boolean drawVignette() {
		return this.value.ordinal() < Level.HIDE_ALL.ordinal();
	}
}
