/*
 * Opens a real GLFW window at 640 × 360 and position (100, 50), then toggles fullscreen in both
 * its exclusive and borderless forms. Each time, the window must cover the monitor under that
 * point, and toggling back must restore the windowed geometry. It also checks that every cursor
 * shape is kept, and that a point on no monitor resolves to the primary one.
 */
package net.minecraft.client.render.window;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

class GameWindowGLFWTest {
	@Test
	void windowStatesCursorsAndMonitors() {
		Minecraft mc = new Minecraft(new File("window-test"));
		mc.gameSettings = new GameSettings(mc, mc.mcDataDir);
		GameWindowGLFW window = new GameWindowGLFW();
		window.init(mc, 854, 480);
		// The windowed position and size that each toggle back must restore.
		GLFW.glfwSetWindowPos(window.window, 100, 50);
		window.setWindowSize(640, 360);
		window.update();
		GameWindowGLFW.MonitorInfo primary = window.getMonitorAt(100, 50);
		for (boolean borderless : new boolean[]{false, true}) {
			mc.gameSettings.borderlessFullscreen.value = borderless;
			window.toggleFullscreen();
			window.update();
			// Fullscreen covers the monitor that held (100, 50), and only the borderless form
			// removes the decorations.
			assertArrayEquals(new int[]{primary.posX, primary.posY, primary.widthScreenCoords, primary.heightScreenCoords}, geometry(window));
			assertEquals(borderless ? GLFW.GLFW_FALSE : GLFW.GLFW_TRUE, GLFW.glfwGetWindowAttrib(window.window, GLFW.GLFW_DECORATED));
			window.toggleFullscreen();
			window.update();
			assertArrayEquals(new int[]{100, 50, 640, 360}, geometry(window));
		}
		for (CursorShape shape : CursorShape.values()) {
			window.setCursorShape(shape);
			assertEquals(shape, window.getCursorShape());
		}
		// A point far outside every monitor falls back to the primary monitor.
		assertEquals(GLFW.glfwGetPrimaryMonitor(), window.getMonitorAt(-100000, -100000).handle);
		GLFW.glfwDestroyWindow(window.window);
	}

	/**
	 * Reads the window's position and size through GLFW's one-element out arrays.
	 */
	private static int[] geometry(GameWindowGLFW window) {
		int[] x = new int[1], y = new int[1], w = new int[1], h = new int[1];
		GLFW.glfwGetWindowPos(window.window, x, y);
		GLFW.glfwGetWindowSize(window.window, w, h);
		return new int[]{x[0], y[0], w[0], h[0]};
	}
}
