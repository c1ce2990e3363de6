/*
 * Links an OptionFloat to a SliderElement that keeps its own numeric position. Each click, drag or
 * release goes to the slider first. The slider's value is then copied back into the option, the
 * label is refreshed, and the option's update hook fires. The first call ordering matters: the
 * slider must act before its value is read. init and resetValue go the other way and push the
 * option's value into the slider. Every render re-fits the slider to the button.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.SliderElement;
import net.minecraft.client.option.OptionFloat;
import net.minecraft.client.render.window.CursorShape;

public class FloatOptionComponent extends ButtonComponent {
	protected final OptionFloat option;
	protected final SliderElement slider;

	public FloatOptionComponent(final OptionFloat option) {
		super("options." + option.name);

		this.option = option;
		this.option.addCallback(__ -> this.onChanged());
		// The slider starts with the option's current label and value; its position and size are
		// placeholders until the first render.
		this.slider = new SliderElement(0, 0, 0, 150, 20, this.option.getDisplayStringValue(), this.option.value);
	}

	@Override
	protected void buttonClicked(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		this.slider.mouseClicked(this.mc, this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		// The slider's value is narrowed to float before being stored in the option.
		this.option.set((float) this.slider.sliderValue);
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonDragged(final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// Unlike the integer-slider components, a drag is forwarded to the slider, so the value
		// follows the mouse continuously.
		this.slider.mouseDragged(this.mc, this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.option.set((float) this.slider.sliderValue);
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonReleased(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		this.slider.mouseReleased(this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.option.set((float) this.slider.sliderValue);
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

		if (relativeMouseX >= relativeButtonX && relativeMouseX < relativeButtonX + buttonWidth &&
				relativeMouseY >= relativeButtonY && relativeMouseY < relativeButtonY + buttonHeight) {
			this.mc.currentScreen.setDesiredCursor(CursorShape.HAND);
		}
	}

	@Override
	public void resetValue() {
		// Sets the option before the slider, so both hold the default when the label is rebuilt.
		this.option.set(this.option.getDefaultValue());
		this.slider.sliderValue = this.option.value;
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	public void init(final Minecraft mc) {
		this.slider.sliderValue = this.option.value;
		this.onChanged();
	}

	protected void onChanged() {
		this.slider.displayString = this.option.getDisplayStringValue();
	}

	@Override
	public boolean isDefault() {
		// This is an exact boxed comparison, so a value such as 0.5000001 against a default of 0.5
		// is not default.
		return this.option.value.equals(this.option.getDefaultValue());
	}
}
