package net.minecraft.client.option;

/**
 * An option with a fixed, ordered list of values, so it can be set and stepped by index.
 */
public abstract class OptionToggleable<T> extends Option<T> {
	public OptionToggleable(GameSettings gameSettings, String name, T defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	public abstract int getValueCount();

	protected abstract T getValueAt(int index);

	public int getValueIndex() {
		for (int i = 0; i < this.getValueCount(); i++) {
			if (this.getValueAt(i).equals(this.value)) return i;
		}
		return -1;
	}

	public void setValueIndex(int index) {
		this.set(this.getValueAt(index));
	}

	/**
	 * Steps to the next value, wrapping after the last.
	 */
	public void toggle() {
		this.setValueIndex((this.getValueIndex() + 1) % this.getValueCount());
	}
}
