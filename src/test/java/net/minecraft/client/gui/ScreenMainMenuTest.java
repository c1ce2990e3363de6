/*
 * Drives a fully started client's title screen through three behaviours: the splash text chosen
 * for the date, a typed key sequence that swaps the in-game HUD class and back, and a click near
 * the top of the screen that flips the alphaMenu setting. The date comes from the static
 * Holidays.clock, which setDate pins and the test resets at the end. The private splashText field
 * is read by reflection.
 */
package net.minecraft.client.gui;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.HudIngameDoom;
import net.minecraft.client.holiday.Holidays;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.lang.I18n;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import static org.junit.jupiter.api.Assertions.*;

class ScreenMainMenuTest {
	/**
	 * Eleven key codes ending in RETURN. Typing the whole sequence once switches the HUD class,
	 * and typing it again switches it back.
	 */
	private static final int[] SEQUENCE = {Keyboard.KEY_I, Keyboard.KEY_D, Keyboard.KEY_S, Keyboard.KEY_P, Keyboard.KEY_I, Keyboard.KEY_S,
		Keyboard.KEY_P, Keyboard.KEY_O, Keyboard.KEY_P, Keyboard.KEY_D, Keyboard.KEY_RETURN};

	/**
	 * Pins Holidays.clock to noon UTC on the given month and day, so the holiday checks see that
	 * date whatever the real date is.
	 */
	private static void setDate(int month, int day) {
		Holidays.clock = Clock.fixed(ZonedDateTime.of(2025, month, day, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(), ZoneOffset.UTC);
	}

	@Test
	void splashKeySequenceAndLogo(@TempDir File dir) throws Exception {
		// On month 3, day 3 the splash must be one of the lines of the bundled splashes file,
		// compared exactly.
		setDate(3, 3);
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		ScreenMainMenu menu = (ScreenMainMenu) mc.currentScreen;
		Field splash = ScreenMainMenu.class.getDeclaredField("splashText");
		splash.setAccessible(true);
		try (InputStream in = ScreenMainMenu.class.getResourceAsStream("/assets/minecraft/textures/gui/title/splashes.txt")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().anyMatch(splash.get(menu)::equals));
		}
		setDate(12, 25);
		// Reopening the menu picks the splash again under the new clock, so the Christmas date
		// must yield the translated xmas splash.
		menu.opened(menu.width, menu.height);
		assertEquals(I18n.getInstance().translateKey("gui.main_menu.label.splash.xmas"), splash.get(menu));

		// The same sequence runs twice: the first pass must leave HudIngameDoom and the second
		// must restore HudIngame.
		for (Class<?> expected : new Class<?>[]{HudIngameDoom.class, HudIngame.class}) {
			for (int key : SEQUENCE) menu.keyPressed('\0', key, 0, 0);
			assertEquals(expected, mc.hudIngame.getClass());
		}

		boolean alpha = mc.gameSettings.alphaMenu.value;
		menu.mouseClicked(menu.width / 2, 50, 0);
		assertNotEquals(alpha, mc.gameSettings.alphaMenu.value);
		menu.render(0, 0, 0.5F);
		// The same point, clicked again after a render, must flip the setting back to its starting
		// value.
		menu.mouseClicked(menu.width / 2, 50, 0);
		assertEquals(alpha, mc.gameSettings.alphaMenu.value);
		// The clock is static and shared, so it is set back to the system clock for the tests that
		// run later.
		Holidays.clock = Clock.systemDefaultZone();
	}
}
