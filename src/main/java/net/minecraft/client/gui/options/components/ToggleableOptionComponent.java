/*
 * Mouse events go to an IntegerSliderElement that was built around the option. Afterwards, the
 * label is refreshed and the option's update hook fires. A callback on the option refreshes the
 * label whenever the value changes. Each render moves and resizes the slider to the button's
 * current bounds before drawing it. init and resetValue push the option's value index into the
 * slider.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IntegerSliderElement;
import net.minecraft.client.option.OptionToggleable;
import net.minecraft.client.render.window.CursorShape;

/**
 * Option component for a normal option. Operates by adjusting an internal slider element.
 * <p>
 * This means it can both handle ranged options and boolean ones.
 * </p>
 *
 * @param <E> The value type.
 */
public class ToggleableOptionComponent<E> extends ButtonComponent {
	protected final OptionToggleable<E> option;
	protected final IntegerSliderElement slider;

	public ToggleableOptionComponent(final OptionToggleable<E> option) {
		super("options." + option.name);

		this.option = option;
		this.option.addCallback(__ -> this.onChanged());
		// Position and size are placeholders; renderButton replaces them every frame.
		this.slider = new IntegerSliderElement(0, 0, 0, 150, 20, option);
	}

	@Override
	public void resetValue() {
		// Writes the default into the option first, so the slider receives the index of the new
		// value.
		this.option.set(this.option.getDefaultValue());
		this.slider.sliderValue = this.option.getValueIndex();
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonClicked(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// The slider receives absolute coordinates derived from the position saved at the last
		// render; this method never writes the option directly.
		this.slider.mouseClicked(this.mc, this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonDragged(final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// A drag does not move the slider here; it only refreshes the label and fires the update
		// hook.
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonReleased(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		this.slider.mouseReleased(this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void renderButton(final int x, final int y, final int relativeButtonX, final int relativeButtonY, final int buttonWidth, final int buttonHeight, final int relativeMouseX, final int relativeMouseY) {
		super.renderButton(x, y, relativeButtonX, relativeButtonY, buttonWidth, buttonHeight, relativeMouseX, relativeMouseY);

		this.slider.xPosition = x + relativeButtonX;
		this.slider.yPosition = y + relativeButtonY;
		this.slider.width = buttonWidth;
		this.slider.height = buttonHeight;
		this.slider.drawButton(this.mc, x + relativeMouseX, y + relativeMouseY);

		// The hand cursor appears only while the mouse is inside the half-open rectangle of this
		// button.
		if (relativeMouseX >= relativeButtonX && relativeMouseX < relativeButtonX + buttonWidth &&
				relativeMouseY >= relativeButtonY && relativeMouseY < relativeButtonY + buttonHeight) {
			this.mc.currentScreen.setDesiredCursor(CursorShape.HAND);
		}
	}

	@Override
	public void init(final Minecraft mc) {
		// The slider works in value indices, not raw values, so the index is copied in.
		this.slider.sliderValue = this.option.getValueIndex();
		this.onChanged();
	}

	protected void onChanged() {
		this.slider.displayString = this.option.getDisplayStringValue();
	}

	@Override
	public boolean isDefault() {
		// Compares with equals, so a null current value would throw here.
		return this.option.value.equals(this.option.getDefaultValue());
	}
}
