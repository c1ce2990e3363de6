/*
 * The screen reads the rows of the current page on every call, and it lays them out only through
 * scrollBy. That call clamps the scroll and then sets each row's x and y, so it must run whenever
 * the page or the screen size changes. Page buttons carry ids from 1 upwards, matching their index
 * in PAGES plus one, and id 0 is Done.
 */
package net.minecraft.client.gui.options;

import java.util.List;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.options.components.ButtonComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.core.lang.I18n;

/**
 * Shows one options page as a scrolling column of components under a row of page buttons, with
 * Done at the bottom. Closing the screen saves options.txt and applies a render distance change
 * that was queued while it was open.
 */
public class ScreenOptions extends Screen {
	/**
	 * Set by GameSettings when the render distance changes while this screen shows, so the world
	 * renderer is rebuilt once on close rather than on every slider step.
	 */
	public static boolean queueReload = false;
	private static final int ROW_HEIGHT = 24;
	private static final int TOP = 44;

	private OptionsPage page;
	private int scroll = 0;

	public ScreenOptions(final Screen parent) {
		this(parent, OptionsPages.GENERAL);
	}

	public ScreenOptions(final Screen parent, final OptionsPage page) {
		super(parent);
		this.page = page;
	}

	private List<ButtonComponent> components() {
		return this.page.getComponents(this.mc.gameSettings);
	}

	@Override
	public void init() {
		final I18n i18n = I18n.getInstance();
		final List<OptionsPage> pages = OptionsPages.PAGES;
		// For example, a screen 320 wide with 6 pages gives min(70, 312 / 6 - 2) = 50 per button.
		final int pageWidth = Math.min(70, (this.width - 8) / pages.size() - 2);
		// This centres the row of buttons: with 50-wide buttons and 2 gaps, x starts at 160 - 6 *
		// 52 / 2 = 4.
		int x = this.width / 2 - pages.size() * (pageWidth + 2) / 2;
		for (int i = 0; i < pages.size(); i++, x += pageWidth + 2) {
			// The button of the page already shown is disabled.
			this.add(new ButtonElement(i + 1, x, 18, pageWidth, 20, i18n.translateKey(pages.get(i).translationKey))).enabled = pages.get(i) != this.page;
		}
		this.add(new ButtonElement(0, this.width / 2 - 100, this.height - 24, i18n.translateKey("options.button.done")));
		for (ButtonComponent component : this.components()) {
			component.mc = this.mc;
			component.init(this.mc);
		}
		// Re-clamps the kept scroll to the current height and places every row.
		this.scrollBy(0);
	}

	private int listBottom() {
		return this.height - 28;
	}

	/** Moves the list, keeping it inside its area, and places every row. */
	private void scrollBy(final int amount) {
		final List<ButtonComponent> components = this.components();
		// Max scroll is the list's overflow: 30 rows on a screen 240 high give 720 - (212 - 44) =
		// 552.
		final int max = Math.max(0, components.size() * ROW_HEIGHT - (this.listBottom() - TOP));
		this.scroll = Math.max(0, Math.min(max, this.scroll + amount));
		for (int i = 0; i < components.size(); i++) {
			final ButtonComponent component = components.get(i);
			component.x = this.width / 2 - component.width / 2;
			component.y = TOP + i * ROW_HEIGHT - this.scroll;
		}
	}

	private boolean isShown(final ButtonComponent component) {
		// A row only partly inside the list area is neither drawn nor clickable.
		return component.y >= TOP && component.y + ButtonComponent.HEIGHT <= this.listBottom();
	}

	@Override
	protected void buttonClicked(final ButtonElement button) {
		if (button.id == 0) {
			this.mc.displayScreen(this.parentScreen);
		} else {
			this.page = OptionsPages.PAGES.get(button.id - 1);
			// The scroll is reset so the new page starts at its top.
			this.scroll = 0;
			this.opened(this.width, this.height);
		}
	}

	@Override
	public void render(final int mx, final int my, final float partialTick) {
		this.renderBackground();
		this.drawStringCenteredShadow(this.fontRenderer, I18n.getInstance().translateKey("options.title"), this.width / 2, 6, 0xFFFFFF);
		for (ButtonComponent component : this.components()) {
			if (this.isShown(component)) component.render(mx, my);
		}
		super.render(mx, my, partialTick);
	}

	@Override
	public void mouseClicked(final int mx, final int my, final int button) {
		super.mouseClicked(mx, my, button);
		// A Done click in super may already have shown the parent screen, and this check keeps
		// rows of the closed screen from acting on it.
		if (button != 0 || this.mc.currentScreen != this) return;
		for (ButtonComponent component : this.components()) {
			if (this.isShown(component) && component.mouseClicked(mx, my, button)) return;
		}
	}

	@Override
	public void mouseDragged(final int mx, final int my, final int button) {
		super.mouseDragged(mx, my, button);
		// Drags and releases go to every row, shown or not; each row ignores them unless it took
		// the press.
		for (ButtonComponent component : this.components()) component.mouseDragged(mx, my);
	}

	@Override
	public void mouseReleased(final int mx, final int my, final int button) {
		super.mouseReleased(mx, my, button);
		for (ButtonComponent component : this.components()) component.mouseReleased(mx, my, button);
	}

	@Override
	public void mouseScrolled(final int delta) {
		// Each wheel notch moves exactly one row, whatever the delta's size; a positive delta
		// scrolls toward the top.
		this.scrollBy(-Integer.signum(delta) * ROW_HEIGHT);
	}

	@Override
	public void onClosed() {
		// Options are saved on every close, not only after a change.
		this.mc.gameSettings.saveOptions();
		if (queueReload) {
			queueReload = false;
			this.mc.renderGlobal.allChanged();
		}
	}
}
