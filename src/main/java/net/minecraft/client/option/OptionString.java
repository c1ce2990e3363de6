/*
 * A free-text option whose text from options.txt is stored exactly as read, with no parsing or
 * checks.
 */
package net.minecraft.client.option;

public class OptionString extends Option<String> {
	public OptionString(GameSettings gameSettings, String name, String defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	protected String parseValue(String string) {
		return string;
	}
}
