/*
 * Builds the rows of one page from a function that picks options out of a GameSettings.
 * getComponents caches the list, keyed on the GameSettings object, and ScreenOptions reads it on
 * every call and moves its rows in place. componentFor maps each option to the row type that edits
 * it.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.options.components.ButtonComponent;
import net.minecraft.client.gui.options.components.DifficultyOptionComponent;
import net.minecraft.client.gui.options.components.FloatOptionComponent;
import net.minecraft.client.gui.options.components.FramerateOptionComponent;
import net.minecraft.client.gui.options.components.IntegerOptionComponent;
import net.minecraft.client.gui.options.components.ToggleableOptionComponent;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.Option;
import net.minecraft.client.option.OptionFloat;
import net.minecraft.client.option.OptionInteger;
import net.minecraft.client.option.OptionToggleable;

/**
 * One page of the options screen: a title and the options it shows, one component each. The
 * components are built once per GameSettings, because each one registers a callback on its option.
 */
public class OptionsPage {
	public final String translationKey;
	private final Function<GameSettings, List<Option<?>>> options;
	/**
	 * The GameSettings the cached list was built from; null until the first call.
	 */
	private GameSettings builtFor;
	private List<ButtonComponent> components;

	public OptionsPage(final String translationKey, final Function<GameSettings, List<Option<?>>> options) {
		this.translationKey = translationKey;
		this.options = options;
	}

	public List<ButtonComponent> getComponents(final GameSettings settings) {
		// Rebuilds only when a different GameSettings object is passed, by identity. Passing the
		// same one keeps the rows, their positions and their press state.
		if (this.builtFor != settings) {
			this.builtFor = settings;
			this.components = new ArrayList<>();
			for (Option<?> option : this.options.apply(settings)) {
				this.components.add(componentFor(settings, option));
			}
		}
		return this.components;
	}

	/**
	 * The two identity checks come first, because those options would otherwise reach the generic
	 * branches. Any option that is neither float nor integer is cast to toggleable, so another
	 * type fails here the first time the page is built.
	 */
	private static ButtonComponent componentFor(final GameSettings settings, final Option<?> option) {
		if (option == settings.difficulty) return new DifficultyOptionComponent(settings.difficulty);
		if (option == settings.customFpsLimit) return new FramerateOptionComponent(settings.customFpsLimit);
		if (option instanceof OptionFloat) return new FloatOptionComponent((OptionFloat) option);
		if (option instanceof OptionInteger) return new IntegerOptionComponent((OptionInteger) option);
		return new ToggleableOptionComponent<>((OptionToggleable<?>) option);
	}
}
