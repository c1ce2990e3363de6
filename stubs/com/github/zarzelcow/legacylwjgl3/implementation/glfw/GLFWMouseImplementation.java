// Stand-in for legacylwjgl3's GLFW mouse: GLFW button, cursor and scroll callbacks on Display's window become LWJGL 2 mouse events.
package com.github.zarzelcow.legacylwjgl3.implementation.glfw;

import static org.lwjgl.glfw.GLFW.*;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.render.window.GameWindow;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class GLFWMouseImplementation {
	private final Queue<Mouse.Event> pending = new ArrayDeque<>();
	private int x, y;
	private double wheel;

	public void create() {
		GameWindow w = Display.getWindow();
		long handle = w.getHandle();
		glfwSetCursorPosCallback(handle, (window, cx, cy) -> {
			this.moveTo(w, cx, cy);
			pending.add(new Mouse.Event(-1, false, x, y, 0));
		});
		glfwSetMouseButtonCallback(handle, (window, button, action, mods) -> {
			// A cursor warped by a grab change can sit somewhere no motion event told of.
			double[] cx = new double[1], cy = new double[1];
			glfwGetCursorPos(window, cx, cy);
			this.moveTo(w, cx[0], cy[0]);
			pending.add(new Mouse.Event(button, action == GLFW_PRESS, x, y, 0));
		});
		// Fractions of a notch (touchpads) add up until they make a whole one.
		glfwSetScrollCallback(handle, (window, dx, dy) -> {
			wheel += dy;
			int notches = (int) wheel;
			wheel -= notches;
			if (notches != 0) pending.add(new Mouse.Event(-1, false, x, y, notches));
		});
	}

	/** GLFW gives screen coordinates from the top-left; LWJGL 2 gives pixels from the bottom-left. */
	private void moveTo(GameWindow w, double cx, double cy) {
		x = (int) (cx * w.getWidthPixels() / w.getWidthScreenCoords());
		y = w.getHeightPixels() - 1 - (int) (cy * w.getHeightPixels() / w.getHeightScreenCoords());
	}

	public void read(Queue<Mouse.Event> into) {
		into.addAll(pending);
		pending.clear();
	}

	public void setGrabbed(boolean grab) {
		glfwSetInputMode(Display.getWindow().getHandle(), GLFW_CURSOR, grab ? GLFW_CURSOR_DISABLED : GLFW_CURSOR_NORMAL);
	}
}
