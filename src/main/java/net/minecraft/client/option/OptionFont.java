/*
 * An enum option over the Fonts constants, saved by constant name and stepped in declaration
 * order.
 */
package net.minecraft.client.option;

import net.minecraft.client.render.font.Fonts;

public class OptionFont extends OptionEnum<Fonts> {
	public OptionFont(GameSettings gameSettings, String name, Fonts defaultValue) {
		super(gameSettings, name, Fonts.class, defaultValue);
	}
}
