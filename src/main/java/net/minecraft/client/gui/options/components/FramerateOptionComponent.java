/*
 * A range option component for frame rate. While vsync is enabled on a GLFW window, the slider is
 * locked to the display's refresh frequency. Otherwise it follows the option. The vsync state is
 * checked again on every render, so toggling vsync takes effect without reopening the screen.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.OptionRange;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.client.render.window.GameWindowGLFW;

public class FramerateOptionComponent extends ToggleableOptionComponent<Integer> {
	public FramerateOptionComponent(final OptionRange option) {
		super(option);
	}

	@Override
	protected void renderButton(final int x, final int y, final int relativeButtonX, final int relativeButtonY, final int buttonWidth, final int buttonHeight, final int relativeMouseX, final int relativeMouseY) {
		if (this.mc.gameSettings.enableVsync.value && this.mc.gameWindow instanceof GameWindowGLFW) {
			// Only the slider shows the frequency; the stored option value is left unchanged.
			this.slider.sliderValue = this.mc.gameWindow.getFrequency();
			this.onChanged();
			this.slider.enabled = false;
		} else {
			// This uses the option's raw value, whereas init uses getValueIndex.
			this.slider.sliderValue = this.option.value;
			this.onChanged();
			this.slider.enabled = true;
		}

		// Slider value and enabled state are set before calling up, so the parent's drawing uses
		// them.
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
	public void init(final Minecraft mc) {
		// Starts from the option's index, then the vsync case below overrides it.
		this.slider.sliderValue = this.option.getValueIndex();

		if (mc.gameSettings.enableVsync.value && mc.gameWindow instanceof GameWindowGLFW) {
			this.slider.sliderValue = mc.gameWindow.getFrequency();
			this.slider.enabled = false;
		}

		// Runs on both paths, so the label matches whichever value the slider ended up with.
		this.onChanged();
	}
}
