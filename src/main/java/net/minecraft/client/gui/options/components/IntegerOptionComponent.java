/*
 * A row of the options screen for an integer option. A press on its button raises the value by
 * one, and the reset control restores the default; both paths call onUpdate, so the option sees
 * every change. Drags and releases are ignored.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.option.OptionInteger;
import net.minecraft.client.render.window.CursorShape;

/**
 * A button that steps an integer option up by one per click; the option's update wraps it (the
 * gui scale does so in optionChanged).
 */
public class IntegerOptionComponent extends ButtonComponent {
	protected final OptionInteger option;
	/**
	 * One button is reused for every frame and only repositioned and relabelled in renderButton.
	 */
	protected final ButtonElement button = new ButtonElement(0, 0, 0, BUTTON_WIDTH, HEIGHT, "");

	public IntegerOptionComponent(final OptionInteger option) {
		super("options." + option.name);
		this.option = option;
	}

	@Override
	public void init(final Minecraft mc) {
	}

	@Override
	protected void buttonClicked(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// No upper bound is applied here; the value is only ever increased.
		this.option.set(this.option.value + 1);
		this.option.onUpdate();
	}

	@Override
	protected void buttonDragged(final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
	}

	@Override
	protected void buttonReleased(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
	}

	@Override
	protected void renderButton(final int x, final int y, final int relativeButtonX, final int relativeButtonY, final int buttonWidth, final int buttonHeight, final int relativeMouseX, final int relativeMouseY) {
		this.button.xPosition = x + relativeButtonX;
		this.button.yPosition = y + relativeButtonY;
		this.button.displayString = this.option.getDisplayStringValue();
		// Adding the row origin turns the row-relative mouse back into screen coordinates, which
		// the button expects.
		this.button.drawButton(this.mc, x + relativeMouseX, y + relativeMouseY);
		// Shows a hand cursor while the pointer is over the button.
		if (this.button.isHovered(x + relativeMouseX, y + relativeMouseY)) {
			this.mc.currentScreen.setDesiredCursor(CursorShape.HAND);
		}
	}

	@Override
	public void resetValue() {
		this.option.set(this.option.getDefaultValue());
		this.option.onUpdate();
	}

	@Override
	public boolean isDefault() {
		// Compares by value rather than identity, because the option holds a boxed value.
		return this.option.value.equals(this.option.getDefaultValue());
	}
}
