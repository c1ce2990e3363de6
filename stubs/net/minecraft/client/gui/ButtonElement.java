// Stand-in for the host's push button: a plain framed box with a centred label, or an image when textures are set.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ButtonElement extends Gui {
	public int id;
	public int xPosition;
	public int yPosition;
	public int width;
	public int height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;
	private String texture;
	private String hoverTexture;
	private String disabledTexture;

	public ButtonElement(int id, int x, int y, String displayString) {
		this(id, x, y, 200, 20, displayString);
	}

	public ButtonElement(int id, int x, int y, int width, int height, String displayString) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = displayString;
	}

	/** Texture ids such as "minecraft:gui/misc/button_language" for the normal, hovered and disabled look. */
	public ButtonElement setTextures(String texture, String hoverTexture, String disabledTexture) {
		this.texture = texture;
		this.hoverTexture = hoverTexture;
		this.disabledTexture = disabledTexture;
		return this;
	}

	public boolean isHovered(int mx, int my) {
		return mx >= this.xPosition && my >= this.yPosition && mx < this.xPosition + this.width && my < this.yPosition + this.height;
	}

	public void drawButton(Minecraft mc, int mx, int my) {
		if (!this.visible) return;
		boolean hovered = this.enabled && this.isHovered(mx, my);
		this.drawFrame(hovered);
		if (this.texture != null) {
			String id = !this.enabled ? this.disabledTexture : hovered ? this.hoverTexture : this.texture;
			mc.textureManager.loadTexture("/assets/minecraft/textures/" + id.substring(id.indexOf(':') + 1) + ".png").bind();
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.drawTexturedModalRect(this.xPosition + 2, this.yPosition + 2, 0, 0, this.width - 4, this.height - 4, 1.0 / (this.width - 4), 1.0 / (this.height - 4));
		}
		this.drawLabel(mc, hovered);
	}

	/** Draws the slider look: a dark track with the knob at position 0..1 and the label over it. */
	protected void drawSlider(Minecraft mc, int mx, int my, double position) {
		if (!this.visible) return;
		boolean hovered = this.enabled && this.isHovered(mx, my);
		this.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, 0xFF000000);
		this.drawRect(this.xPosition + 1, this.yPosition + 1, this.xPosition + this.width - 1, this.yPosition + this.height - 1, 0xFF2C2C2C);
		int knob = this.xPosition + (int) (position * (this.width - 8));
		this.drawRect(knob, this.yPosition, knob + 8, this.yPosition + this.height, !this.enabled ? 0xFF505050 : hovered ? 0xFFA8B4E0 : 0xFF8E8E8E);
		this.drawLabel(mc, hovered);
	}

	private void drawLabel(Minecraft mc, boolean hovered) {
		int color = !this.enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
		this.drawStringCenteredShadow(mc.font, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, color);
	}

	/** The slider position, 0..1, for the mouse at x. */
	protected double sliderPositionAt(int mx) {
		return Math.min(1.0, Math.max(0.0, (mx - (this.xPosition + 4)) / (double) (this.width - 8)));
	}

	protected void drawFrame(boolean hovered) {
		this.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, hovered ? 0xFFFFFFFF : 0xFF000000);
		this.drawRect(this.xPosition + 1, this.yPosition + 1, this.xPosition + this.width - 1, this.yPosition + this.height - 1,
			!this.enabled ? 0xFF2C2C2C : hovered ? 0xFF7886B8 : 0xFF6E6E6E);
	}

	/** True when the press lands on this enabled button; an invisible button still takes it. */
	public boolean mouseClicked(Minecraft mc, int mx, int my) {
		return this.enabled && this.isHovered(mx, my);
	}

	public void mouseDragged(Minecraft mc, int mx, int my) {
	}

	public void mouseReleased(int mx, int my) {
	}
}
