/*
 * An integer option with no range, saved in decimal and read with Integer.parseInt, which throws
 * on malformed text.
 */
package net.minecraft.client.option;

public class OptionInteger extends Option<Integer> {
	public OptionInteger(GameSettings gameSettings, String name, int defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	protected Integer parseValue(String string) {
		return Integer.parseInt(string);
	}
}
