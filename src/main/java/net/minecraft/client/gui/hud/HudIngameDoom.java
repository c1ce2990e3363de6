package net.minecraft.client.gui.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;

import org.lwjgl.opengl.GL11;

/**
 * The other HUD that the main menu's key sequence switches to: the normal HUD with a grey status
 * bar along the bottom showing the player's health and armour in large red figures.
 */
public class HudIngameDoom extends HudIngame {
	public HudIngameDoom(Minecraft minecraft) {
		super(minecraft);
	}

	@Override
	public void renderGameOverlay(float partialTicks, boolean flag, int mouseX, int mouseY) {
		super.renderGameOverlay(partialTicks, flag, mouseX, mouseY);
		if (mc.currentScreen instanceof ScreenPhotoMode || !mc.gameSettings.immersiveMode.drawOverlays()) return;
		int width = mc.resolution.getScaledWidthScreenCoords();
		int top = mc.resolution.getScaledHeightScreenCoords() - 32;
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		drawRect(0, top, width, top + 32, 0xFF4A4A4A);
		drawRect(0, top, width, top + 1, 0xFF9A9A9A);
		drawField("HEALTH", mc.thePlayer.getHealth(), width / 4, top);
		drawField("ARMOR", mc.thePlayer.getPlayerProtectionAmount(), width * 3 / 4, top);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
	}

	private void drawField(String label, int value, int centreX, int top) {
		GL11.glPushMatrix();
		GL11.glTranslatef(centreX, top + 3, 0F);
		GL11.glScalef(2F, 2F, 1F);
		drawStringCenteredShadow(fontRenderer, String.valueOf(value), 0, 0, 0xFFC01818);
		GL11.glPopMatrix();
		drawStringCenteredShadow(fontRenderer, label, centreX, top + 22, 0xFFD0D0D0);
	}
}
