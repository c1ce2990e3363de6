// Stand-in for the host's held-item tooltip: shows a line of text (a status message, or the name of a newly held item) for a while, then fades it out.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.item.ItemStack;

public class HeldItemTooltipElement extends Gui {
	private static final long SHOW_MS = 2000L, FADE_MS = 500L;
	private final Minecraft mc;
	private String string = "";
	private long shownAt = -SHOW_MS - FADE_MS;
	private ItemStack heldItem;

	public HeldItemTooltipElement(Minecraft mc) {
		this.mc = mc;
	}

	public void setString(String string) {
		this.string = string;
		this.shownAt = System.currentTimeMillis();
	}

	/**
	 * Draws the text centred on x.
	 */
	public void render(int x, int y) {
		ItemStack held = this.mc.thePlayer.inventory.getCurrentItem();
		if (held != this.heldItem && (this.heldItem = held) != null) this.setString(held.getItem().getTranslatedName(held));
		long left = this.shownAt + SHOW_MS + FADE_MS - System.currentTimeMillis();
		int alpha = (int) (255 * Math.min(1.0F, (float) left / FADE_MS));
		if (alpha > 8) this.drawStringCenteredShadow(this.mc.font, this.string, x, y, alpha << 24 | 0xFFFFFF);
	}
}
