/*
 * Opens the options screen from the main menu and works the GENERAL page's components by mouse:
 * the FoV slider's click, drag and release, the hover cursor, the locked difficulty slider, and
 * the invert toggle with its reset. It then switches to the VIDEO page to check how the framerate
 * slider follows vsync. Finally the Done button must return to the menu and save options.txt.
 * Component positions are read only after a render.
 */
package net.minecraft.client.gui.options.components;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.ScreenMainMenu;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.lang.I18n;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ScreenOptionsTest {
	@Test
	void slidersLockedDifficultyResetAndSave(@TempDir File dir) throws Exception {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ScreenMainMenu menu = (ScreenMainMenu) mc.currentScreen;
		// On the main menu, the button with id 0 opens ScreenOptions.
		ButtonElement options = menu.buttons.stream().filter(b -> b.id == 0).findFirst().orElseThrow();
		menu.mouseClicked(options.xPosition + 1, options.yPosition + 1, 0);
		ScreenOptions screen = (ScreenOptions) mc.currentScreen;
		GameSettings settings = mc.gameSettings;
		// On the GENERAL page, index 0 is FoV, index 2 is difficulty and index 4 is invert mouse.
		List<ButtonComponent> components = OptionsPages.GENERAL.getComponents(settings);
		screen.render(0, 0, 0);

		FloatOptionComponent fov = (FloatOptionComponent) components.get(0);
		// The slider's left edge: the component's right end minus the slider width and the reset
		// button width.
		int left = fov.x + fov.width - ButtonComponent.BUTTON_WIDTH - ButtonComponent.RESET_WIDTH;
		int y = fov.y + 5;
		// A click at the left edge sets the minimum, 0.0, which is labelled with the "min" text
		// rather than a number.
		screen.mouseClicked(left, y, 0);
		assertEquals(0.0F, settings.FoV.value);
		assertEquals(I18n.getInstance().translateKey("options.fov.min"), fov.slider.displayString);
		// Dragging 71 px sets about 0.5, shown as "80°". Releasing at 142 px sets 1.0, which is
		// labelled with the "max" text.
		screen.mouseDragged(left + 71, y, -1);
		assertEquals(0.5F, settings.FoV.value, 0.01F);
		assertEquals("80°", fov.slider.displayString);
		screen.mouseReleased(left + 142, y, 0);
		assertEquals(1.0F, settings.FoV.value);
		assertEquals(I18n.getInstance().translateKey("options.fov.max"), fov.slider.displayString);

		// The cursor is set to ARROW first, so HAND can only come from the render seeing the mouse
		// over the slider.
		screen.setDesiredCursor(CursorShape.ARROW);
		screen.render(left, y, 0);
		assertEquals(CursorShape.HAND, screen.getDesiredCursor());

		DifficultyOptionComponent difficulty = (DifficultyOptionComponent) components.get(2);
		// Difficulty shows the "locked" label, and its slider is disabled.
		assertEquals(I18n.getInstance().translateKey("options.difficulty.locked"), difficulty.slider.displayString);
		assertFalse(difficulty.slider.enabled);

		ToggleableOptionComponent<?> invert = (ToggleableOptionComponent<?>) components.get(4);
		// A click on the toggle sets invertMouse. A click on the component's rightmost pixel, the
		// reset area, puts it back to the default.
		screen.mouseClicked(left, invert.y + 5, 0);
		assertTrue(settings.invertMouse.value);
		screen.mouseClicked(invert.x + invert.width - 1, invert.y + 5, 0);
		assertFalse(settings.invertMouse.value);
		assertTrue(invert.isDefault());

		// The button with id 2 switches the screen to the VIDEO page, where index 2 is the
		// framerate component.
		ButtonElement video = screen.buttons.stream().filter(b -> b.id == 2).findFirst().orElseThrow();
		screen.mouseClicked(video.xPosition + 1, video.yPosition + 1, 0);
		FramerateOptionComponent framerate = (FramerateOptionComponent) OptionsPages.VIDEO.getComponents(settings).get(2);
		settings.customFpsLimit.set(120);
		settings.enableVsync.set(true);
		// Each render refreshes the label: with vsync on, the slider shows the monitor frequency
		// and is disabled, and with vsync off it shows the stored 120 and is enabled again.
		screen.render(0, 0, 0);
		assertEquals(String.valueOf(mc.gameWindow.getFrequency()), framerate.slider.displayString);
		assertFalse(framerate.slider.enabled);
		settings.enableVsync.set(false);
		screen.render(0, 0, 0);
		assertEquals("120", framerate.slider.displayString);
		assertTrue(framerate.slider.enabled);

		ButtonElement done = screen.buttons.stream().filter(b -> b.id == 0).findFirst().orElseThrow();
		// Done, id 0, returns to the same menu instance and writes fov:1.0 to options.txt.
		screen.mouseClicked(done.xPosition + 1, done.yPosition + 1, 0);
		assertSame(menu, mc.currentScreen);
		assertTrue(Files.readAllLines(new File(dir, "options.txt").toPath()).contains("fov:1.0"));
	}
}
