// Stand-in for legacylwjgl3's combined input implementation: one keyboard and one mouse implementation behind one interface.
package com.github.zarzelcow.legacylwjgl3.implementation.input;

import java.util.Queue;

import com.github.zarzelcow.legacylwjgl3.implementation.glfw.GLFWKeyboardImplementation;
import com.github.zarzelcow.legacylwjgl3.implementation.glfw.GLFWMouseImplementation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class CombinedInputImplementation implements InputImplementation {
	private final GLFWKeyboardImplementation keyboard;
	private final GLFWMouseImplementation mouse;

	public CombinedInputImplementation(GLFWKeyboardImplementation keyboard, GLFWMouseImplementation mouse) {
		this.keyboard = keyboard;
		this.mouse = mouse;
	}

	@Override
	public void createKeyboard() {
		keyboard.create();
	}

	@Override
	public void readKeyboard(Queue<Keyboard.Event> into) {
		keyboard.read(into);
	}

	@Override
	public void createMouse() {
		mouse.create();
	}

	@Override
	public void readMouse(Queue<Mouse.Event> into) {
		mouse.read(into);
	}

	@Override
	public void setGrabbed(boolean grab) {
		mouse.setGrabbed(grab);
	}
}
