// Stand-in for the host's screen base: buttons, input hand-off and backgrounds.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.core.sound.SoundCategory;

import org.lwjgl.input.Keyboard;

public class Screen extends Gui {
	public Minecraft mc;
	public int width;
	public int height;
	public FontRenderer fontRenderer;
	public final List<ButtonElement> buttons = new ArrayList<>();
	public Screen parentScreen;
	private ButtonElement selectedButton;
	private CursorShape desiredCursor = CursorShape.ARROW;

	public Screen() {
		this(null);
	}

	public Screen(Screen parent) {
		this.parentScreen = parent;
	}

	/** Called by the host when the screen is shown or re-laid at a new size; mc is set before. */
	public void opened(int width, int height) {
		this.fontRenderer = this.mc.font;
		this.width = width;
		this.height = height;
		this.buttons.clear();
		this.init();
	}

	public void init() {
	}

	public <T extends ButtonElement> T add(T button) {
		this.buttons.add(button);
		return button;
	}

	public void render(int mx, int my, float partialTick) {
		for (ButtonElement button : this.buttons) {
			button.drawButton(this.mc, mx, my);
		}
	}

	public void tick() {
	}

	public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
		if (eventKey == Keyboard.KEY_ESCAPE) {
			this.mc.displayScreen(this.parentScreen);
		}
	}

	public void mouseClicked(int mx, int my, int button) {
		if (button != 0) return;
		for (ButtonElement element : new ArrayList<>(this.buttons)) {
			if (element.mouseClicked(this.mc, mx, my)) {
				this.selectedButton = element;
				this.mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
				this.buttonClicked(element);
				return;
			}
		}
	}

	public void mouseReleased(int mx, int my, int button) {
		if (button == 0 && this.selectedButton != null) {
			this.selectedButton.mouseReleased(mx, my);
			this.selectedButton = null;
		}
	}

	public void mouseDragged(int mx, int my, int button) {
		if (this.selectedButton != null) {
			this.selectedButton.mouseDragged(this.mc, mx, my);
		}
	}

	public void mouseScrolled(int delta) {
	}

	protected void buttonClicked(ButtonElement button) {
	}

	/** Dims the world behind the screen, or draws the plain menu background without one. */
	public void renderBackground() {
		if (this.mc.currentWorld != null) {
			this.drawRect(0, 0, this.width, this.height, 0x80101010);
		} else {
			this.renderTexturedBackground();
		}
	}

	/**
	 * Fills the whole screen with one flat colour, where the game tiles a background texture
	 * instead.
	 */
	public void renderTexturedBackground() {
		this.drawRect(0, 0, this.width, this.height, 0xFF2B2620);
	}

	public void setDesiredCursor(CursorShape shape) {
		this.desiredCursor = shape;
	}

	public CursorShape getDesiredCursor() {
		return this.desiredCursor;
	}

	public void onClosed() {
	}
}
