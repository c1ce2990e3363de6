// Stand-in for legacylwjgl3's input implementation interface: what the LWJGL 2 Keyboard and Mouse read from.
package com.github.zarzelcow.legacylwjgl3.implementation.input;

import java.util.Queue;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public interface InputImplementation {
	void createKeyboard();

	/** Moves the key events gathered since the last call into the queue, oldest first. */
	void readKeyboard(Queue<Keyboard.Event> into);

	void createMouse();

	void readMouse(Queue<Mouse.Event> into);

	void setGrabbed(boolean grab);
}
