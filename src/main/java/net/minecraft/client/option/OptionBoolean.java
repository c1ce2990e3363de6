/*
 * A two-valued option stepped by index, where index 0 is false and index 1 is true, so toggling
 * flips it.
 */
package net.minecraft.client.option;

public class OptionBoolean extends OptionToggleable<Boolean> {
	public OptionBoolean(GameSettings gameSettings, String name, boolean defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public int getValueCount() {
		return 2;
	}

	@Override
	protected Boolean getValueAt(int index) {
		return index == 1;
	}

	@Override
	protected Boolean parseValue(String string) {
		// Any text other than "true", in any case, reads as false rather than throwing.
		return Boolean.parseBoolean(string);
	}
}
