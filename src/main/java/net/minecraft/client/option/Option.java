package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * One client setting. It registers itself in GameSettings.options, which loads and saves it as
 * name:getValueString() in options.txt.
 */
public abstract class Option<T> {
	protected final GameSettings gameSettings;
	public final String name;
	public T value;
	private final T defaultValue;
	private final List<Consumer<T>> callbacks = new ArrayList<>();

	public Option(GameSettings gameSettings, String name, T defaultValue) {
		this.gameSettings = gameSettings;
		this.name = name;
		this.value = this.defaultValue = defaultValue;
		GameSettings.options.add(this);
	}

	public T getDefaultValue() {
		return this.defaultValue;
	}

	public void set(T value) {
		// Callbacks run only on a change: getDisplayString sets the fps limit, and its callback asks for that string again.
		if (Objects.equals(this.value, value)) return;
		this.value = value;
		for (Consumer<T> callback : this.callbacks) callback.accept(value);
	}

	public void addCallback(Consumer<T> callback) {
		this.callbacks.add(callback);
	}

	/**
	 * Carries the current value into the running client.
	 */
	public void onUpdate() {
		this.gameSettings.optionChanged(this);
	}

	/**
	 * Sets the value read from options.txt; a malformed string throws.
	 */
	public void parse(String string) {
		this.set(this.parseValue(string));
	}

	protected abstract T parseValue(String string);

	public String getValueString() {
		return String.valueOf(this.value);
	}

	public String getDisplayStringValue() {
		return this.gameSettings.getDisplayString(this);
	}
}
