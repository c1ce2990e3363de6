// Stand-in for LWJGL 2's mouse (org.lwjgl.input.Mouse), fed by a legacylwjgl3 input implementation on GLFW.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

import com.github.zarzelcow.legacylwjgl3.implementation.input.InputImplementation;

/**
 * Positions are window pixels with the origin at the bottom-left; the wheel counts notches.
 */
public class Mouse {
	/** A button change (button -1 when none), a move, or a wheel turn, with the position at that time. */
	public record Event(int button, boolean state, int x, int y, int dWheel) {}

	private static InputImplementation implementation;
	private static boolean grabbed;
	private static final boolean[] down = new boolean[8];
	private static final Queue<Event> events = new ArrayDeque<>();
	private static final Queue<Event> pending = new ArrayDeque<>();
	private static Event current;
	private static int x, y, dx, dy, dWheel;

	private static void create(InputImplementation impl) {
		implementation = impl;
		impl.createMouse();
	}

	public static void poll() {
		implementation.readMouse(pending);
		int changed = 0;
		for (Event e; (e = pending.peek()) != null; pending.poll()) {
			// A button changes at most once a poll, so isButtonDown sees even a quick click.
			boolean button = e.button() >= 0 && e.button() < down.length;
			if (button && (changed & 1 << e.button()) != 0) break;
			dx += e.x() - x;
			dy += e.y() - y;
			x = e.x();
			y = e.y();
			dWheel += e.dWheel();
			if (button) {
				down[e.button()] = e.state();
				changed |= 1 << e.button();
			}
			if (events.size() < 256) events.add(e);
		}
	}

	public static boolean next() {
		current = events.poll();
		return current != null;
	}

	public static int getEventButton() {
		return current.button();
	}

	public static boolean getEventButtonState() {
		return current.state();
	}

	public static int getEventDWheel() {
		return current.dWheel();
	}

	public static boolean isButtonDown(int button) {
		return down[button];
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	/** Movement since the last call. */
	public static int getDX() {
		int d = dx;
		dx = 0;
		return d;
	}

	public static int getDY() {
		int d = dy;
		dy = 0;
		return d;
	}

	public static int getDWheel() {
		int d = dWheel;
		dWheel = 0;
		return d;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}

	/** A grabbed cursor is hidden and held by the window, and moves stay unbounded for mouse look. */
	public static void setGrabbed(boolean grab) {
		if (grab != grabbed) implementation.setGrabbed(grab);
		grabbed = grab;
	}
}
