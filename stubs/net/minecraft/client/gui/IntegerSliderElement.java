// Stand-in for the host's option slider: an index over a toggleable option's values that sets the option (non-sliders step).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.OptionEnum;
import net.minecraft.client.option.OptionRange;
import net.minecraft.client.option.OptionToggleable;

public class IntegerSliderElement extends ButtonElement {
	public int sliderValue;
	private final OptionToggleable<?> option;
	private boolean dragging;

	public IntegerSliderElement(int id, int x, int y, int width, int height, OptionToggleable<?> option) {
		super(id, x, y, width, height, "");
		this.option = option;
		this.sliderValue = option.getValueIndex();
	}

	private boolean isSlider() {
		return this.option instanceof OptionRange || this.option instanceof OptionEnum && ((OptionEnum<?>) this.option).isSlider;
	}

	@Override
	public void drawButton(Minecraft mc, int mx, int my) {
		// The option components do not pass drags on, so a held knob follows the mouse as it is drawn.
		this.mouseDragged(mc, mx, my);
		if (this.isSlider()) this.drawSlider(mc, mx, my, this.sliderValue / (double) Math.max(1, this.option.getValueCount() - 1));
		else super.drawButton(mc, mx, my);
	}

	@Override
	public boolean mouseClicked(Minecraft mc, int mx, int my) {
		if (!super.mouseClicked(mc, mx, my)) return false;
		if (this.isSlider()) {
			this.dragging = true;
			this.mouseDragged(mc, mx, my);
		} else {
			this.option.toggle();
			this.sliderValue = this.option.getValueIndex();
		}
		return true;
	}

	@Override
	public void mouseDragged(Minecraft mc, int mx, int my) {
		if (!this.dragging) return;
		this.sliderValue = (int) Math.round(this.sliderPositionAt(mx) * (this.option.getValueCount() - 1));
		this.option.setValueIndex(this.sliderValue);
	}

	@Override
	public void mouseReleased(int mx, int my) {
		this.mouseDragged(null, mx, my);
		this.dragging = false;
	}
}
