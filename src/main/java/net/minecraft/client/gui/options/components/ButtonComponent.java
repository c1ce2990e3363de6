package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.lang.I18n;

/**
 * One row of the options screen: a label, a button area on the right and a reset control. The
 * screen places the row through x, y and width and sets mc before calling init. Mouse events on
 * the button area reach the subclass with coordinates relative to that area.
 */
public abstract class ButtonComponent {
	public static final int HEIGHT = 20;
	protected static final int BUTTON_WIDTH = 150;
	protected static final int RESET_WIDTH = 40;

	public Minecraft mc;
	public int x;
	public int y;
	public int width = 310;
	protected final String translationKey;
	private final ButtonElement resetButton = new ButtonElement(0, 0, 0, RESET_WIDTH, HEIGHT, "");
	private boolean pressed;

	public ButtonComponent(final String translationKey) {
		this.translationKey = translationKey;
	}

	public abstract void init(final Minecraft mc);

	public abstract void resetValue();

	public abstract boolean isDefault();

	protected abstract void buttonClicked(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY);

	protected abstract void buttonDragged(final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY);

	protected abstract void buttonReleased(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY);

	/**
	 * Draws the button area; relativeButtonX/Y place it in the row and relativeMouseX/Y are relative
	 * to the row.
	 */
	protected void renderButton(final int x, final int y, final int relativeButtonX, final int relativeButtonY, final int buttonWidth, final int buttonHeight, final int relativeMouseX, final int relativeMouseY) {
	}

	private int buttonX() {
		return this.width - BUTTON_WIDTH - RESET_WIDTH - 4;
	}

	public void render(final int mouseX, final int mouseY) {
		this.mc.font.render(Tessellator.instance, I18n.getInstance().translateKey(this.translationKey), this.x, this.y + 6).setShadow().call();
		this.renderButton(this.x, this.y, this.buttonX(), 0, BUTTON_WIDTH, HEIGHT, mouseX - this.x, mouseY - this.y);
		this.placeResetButton();
		this.resetButton.drawButton(this.mc, mouseX, mouseY);
	}

	private void placeResetButton() {
		this.resetButton.xPosition = this.x + this.width - RESET_WIDTH;
		this.resetButton.yPosition = this.y;
		this.resetButton.displayString = I18n.getInstance().translateKey("options.button.reset");
		this.resetButton.enabled = !this.isDefault();
	}

	/**
	 * Returns true when the press landed on this row's button area or its reset control.
	 */
	public boolean mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
		this.placeResetButton();
		if (this.resetButton.mouseClicked(this.mc, mouseX, mouseY)) {
			this.resetValue();
			return true;
		}
		final int bx = this.x + this.buttonX();
		if (mouseX < bx || mouseX >= bx + BUTTON_WIDTH || mouseY < this.y || mouseY >= this.y + HEIGHT) return false;
		this.pressed = true;
		this.buttonClicked(mouseButton, bx, this.y, BUTTON_WIDTH, HEIGHT, mouseX - bx, mouseY - this.y);
		return true;
	}

	public void mouseDragged(final int mouseX, final int mouseY) {
		if (!this.pressed) return;
		final int bx = this.x + this.buttonX();
		this.buttonDragged(bx, this.y, BUTTON_WIDTH, HEIGHT, mouseX - bx, mouseY - this.y);
	}

	public void mouseReleased(final int mouseX, final int mouseY, final int mouseButton) {
		if (!this.pressed) return;
		this.pressed = false;
		final int bx = this.x + this.buttonX();
		this.buttonReleased(mouseButton, bx, this.y, BUTTON_WIDTH, HEIGHT, mouseX - bx, mouseY - this.y);
	}
}
