// Stand-in for the host game's scrolled list: rows between top and bottom, scrolled by the wheel, selected by a click.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;

import org.lwjgl.input.Mouse;

public abstract class ScrolledSelectionList extends Gui {
	private static final long DOUBLE_CLICK_MS = 250;
	private static final int ROW_WIDTH = 220;
	protected final int width;
	protected final int top;
	protected final int bottom;
	protected final int slotHeight;
	private int scroll;
	// The owner reaches the list only through render, so clicks are read from the button state.
	private boolean wasButtonDown = Mouse.isButtonDown(0);
	private int lastClicked = -1;
	private long lastClickTime;

	public ScrolledSelectionList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
		this.width = width;
		this.top = top;
		this.bottom = bottom;
		this.slotHeight = slotHeight;
	}

	protected abstract int getItemCount();

	protected abstract void selectItem(int itemIndex, boolean doubleClicked);

	protected abstract boolean isSelectedItem(int itemIndex);

	protected abstract int getMaxPosition();

	protected abstract void renderHoleBackground();

	protected abstract void renderItem(int index, int x, int y, int height, Tessellator tessellator);

	/** A click inside the list selects the row under it (or clears the selection below the rows). */
	public void clickAt(int mx, int my) {
		int left = width / 2 - ROW_WIDTH / 2;
		if (mx < left || mx >= left + ROW_WIDTH || my < top || my >= bottom) return;
		int index = Math.floorDiv(my - top - 4 + scroll, slotHeight);
		if (index >= getItemCount()) index = -1;
		long now = System.currentTimeMillis();
		boolean doubleClicked = index >= 0 && index == lastClicked && now - lastClickTime < DOUBLE_CLICK_MS;
		lastClicked = index;
		lastClickTime = now;
		selectItem(index, doubleClicked);
	}

	public void render(int mx, int my, float partialTick) {
		boolean down = Mouse.isButtonDown(0);
		if (down && !wasButtonDown) clickAt(mx, my);
		wasButtonDown = down;
		int maxScroll = Math.max(0, getMaxPosition() - (bottom - top - 4));
		scroll = Math.max(0, Math.min(maxScroll, scroll - Integer.signum(Mouse.getDWheel()) * slotHeight / 2));

		renderHoleBackground();
		int x = width / 2 - ROW_WIDTH / 2;
		for (int i = 0; i < getItemCount(); i++) {
			int y = top + 4 + i * slotHeight - scroll;
			// Rows partly outside the list are left out rather than clipped.
			if (y < top || y + slotHeight - 4 > bottom) continue;
			if (isSelectedItem(i)) {
				drawRect(x - 2, y - 2, x + ROW_WIDTH + 2, y + slotHeight - 2, 0xFF808080);
				drawRect(x - 1, y - 1, x + ROW_WIDTH + 1, y + slotHeight - 3, 0xFF000000);
			}
			renderItem(i, x, y, slotHeight - 4, Tessellator.instance);
		}
	}
}
