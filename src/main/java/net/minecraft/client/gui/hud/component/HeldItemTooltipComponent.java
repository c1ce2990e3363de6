package net.minecraft.client.gui.hud.component;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.HudIngame;

/**
 * Draws the held-item tooltip line, which also carries the player's status messages. By default
 * it sits centred above the hotbar.
 */
public class HeldItemTooltipComponent extends HudComponent {
	public HeldItemTooltipComponent() {
		super("heldItemTooltip", 0.5F, 1.0F, 0, -59);
	}

	@Override
	public boolean isVisible(Minecraft mc) {
		return mc.gameSettings.immersiveMode.drawOverlays() && mc.gameSettings.heldItemTooltips.value;
	}

	@Override
	public void render(Minecraft mc, HudIngame hud, int width, int height, float partialTicks) {
		hud.heldItemTooltipElement.render(this.getX(mc, width), this.getY(mc, height));
	}
}
