// Stand-in for the host's slider: a 0..1 value taken from the mouse x while pressed.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class SliderElement extends ButtonElement {
	public double sliderValue;
	private boolean dragging;

	public SliderElement(int id, int x, int y, int width, int height, String displayString, float value) {
		super(id, x, y, width, height, displayString);
		this.sliderValue = value;
	}

	@Override
	public void drawButton(Minecraft mc, int mx, int my) {
		this.drawSlider(mc, mx, my, this.sliderValue);
	}

	@Override
	public boolean mouseClicked(Minecraft mc, int mx, int my) {
		if (!super.mouseClicked(mc, mx, my)) return false;
		this.sliderValue = this.sliderPositionAt(mx);
		this.dragging = true;
		return true;
	}

	@Override
	public void mouseDragged(Minecraft mc, int mx, int my) {
		if (this.dragging) this.sliderValue = this.sliderPositionAt(mx);
	}

	@Override
	public void mouseReleased(int mx, int my) {
		this.mouseDragged(null, mx, my);
		this.dragging = false;
	}
}
