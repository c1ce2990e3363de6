/*
 * Opens the font test screen through a console line and checks that a scroll wheel event moves it
 * by whole font lines.
 */
package net.minecraft.client.gui;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.window.GameWindowGLFW;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWScrollCallback;

import static org.junit.jupiter.api.Assertions.*;

class ScreenFontTestTest {
	@Test
	void openedFromConsoleDrawsScrolled(@TempDir File dir) {
		Minecraft mc = new Minecraft(dir);
		mc.startGame(new GameWindowGLFW());
		mc.runConsoleLine("mc().displayScreen(new ScreenFontTest(null))");
		ScreenFontTest screen = assertInstanceOf(ScreenFontTest.class, mc.currentScreen);
		// One frame draws the screen before any input, with scroll still 0.
		mc.runFrame(0F);
		assertEquals(0D, screen.scroll);
		// A wheel turn away from the user, through the window's own scroll callback.
		long window = mc.gameWindow.getHandle();
		// GLFW returns the previous callback when a new one is set, so setting null fetches the
		// window's own callback and the next line puts it back.
		GLFWScrollCallback wheel = GLFW.glfwSetScrollCallback(window, null);
		GLFW.glfwSetScrollCallback(window, wheel);
		// A vertical offset of 2 should scroll by two font heights.
		wheel.invoke(window, 0, 2);
		mc.runFrame(0F);
		assertEquals(2D * screen.fontRenderer.getFont().fontHeight(), screen.scroll);
	}
}
