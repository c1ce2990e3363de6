package net.minecraft.client.option;

/**
 * Stored by constant name; the value index is the constant's ordinal.
 */
public class OptionEnum<E extends Enum<E>> extends OptionToggleable<E> {
	private final Class<E> enumClass;
	/**
	 * Whether the options screen shows this as a slider rather than a button that steps it.
	 */
	public boolean isSlider = true;

	public OptionEnum(GameSettings gameSettings, String name, Class<E> enumClass, E defaultValue) {
		super(gameSettings, name, defaultValue);
		this.enumClass = enumClass;
	}

	public OptionEnum<E> setIsSlider(boolean isSlider) {
		this.isSlider = isSlider;
		return this;
	}

	@Override
	public int getValueCount() {
		return this.enumClass.getEnumConstants().length;
	}

	@Override
	protected E getValueAt(int index) {
		return this.enumClass.getEnumConstants()[index];
	}

	@Override
	public int getValueIndex() {
		return this.value.ordinal();
	}

	@Override
	protected E parseValue(String string) {
		return Enum.valueOf(this.enumClass, string);
	}

	@Override
	public String getValueString() {
		return this.value.name();
	}
}
