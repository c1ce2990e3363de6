/*
 * A float option, saved with String.valueOf and read back with Float.parseFloat, which throws on
 * malformed text.
 */
package net.minecraft.client.option;

public class OptionFloat extends Option<Float> {
	public OptionFloat(GameSettings gameSettings, String name, float defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	protected Float parseValue(String string) {
		return Float.parseFloat(string);
	}
}
