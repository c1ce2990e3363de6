/*
 * A colour option, read from and written to options.txt as unsigned hex ARGB.
 */
package net.minecraft.client.option;

import net.minecraft.core.util.helper.Color;

/**
 * Stored as eight hex digits of ARGB.
 */
public class OptionColor extends Option<Color> {
	public OptionColor(GameSettings gameSettings, String name, Color defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	protected Color parseValue(String string) {
		// parseUnsignedInt accepts values above 0x7fffffff, such as an alpha of ff, which parseInt
		// would reject.
		return new Color().setARGB(Integer.parseUnsignedInt(string, 16));
	}

	@Override
	public String getValueString() {
		// %08x pads to eight digits, so a colour with alpha 0 keeps its leading zeros.
		return String.format("%08x", this.value.getARGB());
	}
}
