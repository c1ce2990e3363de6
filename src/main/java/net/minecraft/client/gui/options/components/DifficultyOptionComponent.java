/*
 * Shows and edits the current world's difficulty through an IntegerSliderElement drawn inside this
 * button. The slider is built around the OptionEnum. Any option change, here or elsewhere,
 * refreshes the slider label through a registered callback. Every render moves the slider onto the
 * button's current bounds. When there is no world, the difficulty is locked, or the world is
 * client-side, the slider is disabled and shows a locked label. Reset and isDefault act on the
 * world's difficulty, not on the option.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IntegerSliderElement;
import net.minecraft.client.option.OptionEnum;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.lang.I18n;

public class DifficultyOptionComponent extends ButtonComponent {
	protected final OptionEnum<Difficulty> option;
	protected final IntegerSliderElement slider;

	public DifficultyOptionComponent(final OptionEnum<Difficulty> difficultyOption) {
		super("options." + difficultyOption.name);

		this.option = difficultyOption;
		// Keeps the slider label in step whenever the option's value changes, including changes
		// made outside this component.
		this.option.addCallback(__ -> this.onChanged());
		// Position and size are placeholders; renderButton overwrites all four every frame.
		this.slider = new IntegerSliderElement(0, 0, 0, 150, 20, this.option);
	}

	@Override
	protected void buttonClicked(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// Turns the button-relative mouse position into the absolute coordinates the slider stored
		// during the last renderButton; a click before the first render would use the placeholder
		// origin 0,0.
		this.slider.mouseClicked(this.mc, this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.onChanged();
		// The option's update hook runs only after the label has been refreshed.
		this.option.onUpdate();
	}

	@Override
	protected void buttonDragged(final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		// A drag is not passed to the slider here; it only refreshes the label and fires the
		// update hook.
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void buttonReleased(final int mouseButton, final int x, final int y, final int width, final int height, final int relativeMouseX, final int relativeMouseY) {
		this.slider.mouseReleased(this.slider.xPosition + relativeMouseX, this.slider.yPosition + relativeMouseY);
		this.onChanged();
		this.option.onUpdate();
	}

	@Override
	protected void renderButton(final int x, final int y, final int relativeButtonX, final int relativeButtonY, final int buttonWidth, final int buttonHeight, final int relativeMouseX, final int relativeMouseY) {
		// Recomputed every frame, because the world or its lock can change while the screen is
		// open.
		this.slider.enabled = this.canSetDifficulty();
		super.renderButton(x, y, relativeButtonX, relativeButtonY, buttonWidth, buttonHeight, relativeMouseX, relativeMouseY);

		this.slider.xPosition = x + relativeButtonX;
		this.slider.yPosition = y + relativeButtonY;
		this.slider.width = buttonWidth;
		this.slider.height = buttonHeight;
		this.slider.drawButton(this.mc, x + relativeMouseX, y + relativeMouseY);

		// Half-open bounds: a button at x 10 with width 150 covers mouse x 10 through 159.
		if (relativeMouseX >= relativeButtonX && relativeMouseX < relativeButtonX + buttonWidth &&
				relativeMouseY >= relativeButtonY && relativeMouseY < relativeButtonY + buttonHeight) {
			this.mc.currentScreen.setDesiredCursor(CursorShape.HAND);
		}
	}

	@Override
	public void init(final Minecraft mc) {
		if (!this.canSetDifficulty()) {
			this.slider.enabled = false;
			// The option itself is left unchanged; the slider sits on NORMAL while the label reads
			// the locked text.
			this.slider.sliderValue = Difficulty.NORMAL.id();
			this.onChanged();
		} else {
			this.slider.enabled = true;
			// Copies the world's difficulty into the option first, so the slider index reflects
			// the world.
			this.option.set(mc.currentWorld.getDifficulty());
			this.slider.sliderValue = this.option.value.id();
			this.onChanged();
		}
	}

	@Override
	public void resetValue() {
		if (this.canSetDifficulty()) {
			this.mc.currentWorld.setDifficulty(Difficulty.NORMAL, false);
		}
	}

	@Override
	public boolean isDefault() {
		final boolean canSet = this.canSetDifficulty();
		// A locked or unavailable difficulty always counts as default, so it never offers a reset.
		return !canSet || this.mc.currentWorld.getDifficulty() == Difficulty.NORMAL;
	}

	protected void onChanged() {
		this.slider.displayString = this.getDisplayString();
	}

	protected String getDisplayString() {
		if (!this.canSetDifficulty()) {
			return I18n.getInstance().translateKey("options.difficulty.locked");
		}

		return this.option.getDisplayStringValue();
	}

	protected boolean canSetDifficulty() {
		// The null check comes first, and evaluation stops there, so the other two checks never
		// see a missing world.
		return this.mc.currentWorld != null && !this.mc.currentWorld.getLevelData().getDifficultyLocked() && !this.mc.currentWorld.isClientSide;
	}
}
