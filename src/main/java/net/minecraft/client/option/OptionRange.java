/*
 * A toggleable integer option over a half-open range, mapping each value to its offset from min so
 * that it can be stepped and set by index.
 */
package net.minecraft.client.option;

/**
 * An integer from min (inclusive) to max (exclusive). The value index counts from min.
 */
public class OptionRange extends OptionToggleable<Integer> {
	private final int min;
	private final int max;

	/**
	 * Shorthand for a range that starts at 0.
	 */
	public OptionRange(GameSettings gameSettings, String name, int defaultValue, int max) {
		this(gameSettings, name, defaultValue, 0, max);
	}

	public OptionRange(GameSettings gameSettings, String name, int defaultValue, int min, int max) {
		super(gameSettings, name, defaultValue);
		this.min = min;
		this.max = max;
	}

	@Override
	public int getValueCount() {
		// With min 2 and max 5 there are three values, 2, 3 and 4, at indexes 0, 1 and 2.
		return this.max - this.min;
	}

	@Override
	protected Integer getValueAt(int index) {
		return this.min + index;
	}

	@Override
	public int getValueIndex() {
		return this.value - this.min;
	}

	@Override
	protected Integer parseValue(String string) {
		return Integer.parseInt(string);
	}
}
