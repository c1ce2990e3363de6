// Stand-in for legacylwjgl3's GLFW keyboard: GLFW key and char callbacks on Display's window become LWJGL 2 key events.
package com.github.zarzelcow.legacylwjgl3.implementation.glfw;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.input.Keyboard.*;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Queue;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class GLFWKeyboardImplementation {
	private static final int[] LETTERS = {KEY_A, KEY_B, KEY_C, KEY_D, KEY_E, KEY_F, KEY_G, KEY_H, KEY_I, KEY_J, KEY_K, KEY_L,
		KEY_M, KEY_N, KEY_O, KEY_P, KEY_Q, KEY_R, KEY_S, KEY_T, KEY_U, KEY_V, KEY_W, KEY_X, KEY_Y, KEY_Z};
	private final Deque<Keyboard.Event> pending = new ArrayDeque<>();

	public void create() {
		long handle = Display.getWindow().getHandle();
		glfwSetKeyCallback(handle, (window, key, scancode, action, mods) ->
			pending.add(new Keyboard.Event(toLwjgl(key), '\0', action != GLFW_RELEASE)));
		// GLFW reports the text of a press right after the press itself, so it joins that event.
		glfwSetCharCallback(handle, (window, codepoint) -> {
			if (codepoint > 0xFFFF) return;
			Keyboard.Event last = pending.peekLast();
			if (last != null && last.state() && last.character() == '\0' && last.key() != KEY_NONE) {
				pending.pollLast();
				pending.add(new Keyboard.Event(last.key(), (char) codepoint, true));
			} else {
				pending.add(new Keyboard.Event(KEY_NONE, (char) codepoint, true));
			}
		});
	}

	public void read(Queue<Keyboard.Event> into) {
		into.addAll(pending);
		pending.clear();
	}

	static int toLwjgl(int key) {
		if (key >= GLFW_KEY_A && key <= GLFW_KEY_Z) return LETTERS[key - GLFW_KEY_A];
		if (key >= GLFW_KEY_1 && key <= GLFW_KEY_9) return KEY_1 + key - GLFW_KEY_1;
		if (key >= GLFW_KEY_F1 && key <= GLFW_KEY_F10) return KEY_F1 + key - GLFW_KEY_F1;
		return switch (key) {
			case GLFW_KEY_0 -> KEY_0;
			case GLFW_KEY_SPACE -> KEY_SPACE;
			case GLFW_KEY_APOSTROPHE -> KEY_APOSTROPHE;
			case GLFW_KEY_COMMA -> KEY_COMMA;
			case GLFW_KEY_MINUS -> KEY_MINUS;
			case GLFW_KEY_PERIOD -> KEY_PERIOD;
			case GLFW_KEY_SLASH -> KEY_SLASH;
			case GLFW_KEY_SEMICOLON -> KEY_SEMICOLON;
			case GLFW_KEY_EQUAL -> KEY_EQUALS;
			case GLFW_KEY_LEFT_BRACKET -> KEY_LBRACKET;
			case GLFW_KEY_BACKSLASH -> KEY_BACKSLASH;
			case GLFW_KEY_RIGHT_BRACKET -> KEY_RBRACKET;
			case GLFW_KEY_GRAVE_ACCENT -> KEY_GRAVE;
			case GLFW_KEY_ESCAPE -> KEY_ESCAPE;
			case GLFW_KEY_ENTER -> KEY_RETURN;
			case GLFW_KEY_TAB -> KEY_TAB;
			case GLFW_KEY_BACKSPACE -> KEY_BACK;
			case GLFW_KEY_INSERT -> KEY_INSERT;
			case GLFW_KEY_DELETE -> KEY_DELETE;
			case GLFW_KEY_RIGHT -> KEY_RIGHT;
			case GLFW_KEY_LEFT -> KEY_LEFT;
			case GLFW_KEY_DOWN -> KEY_DOWN;
			case GLFW_KEY_UP -> KEY_UP;
			case GLFW_KEY_PAGE_UP -> KEY_PRIOR;
			case GLFW_KEY_PAGE_DOWN -> KEY_NEXT;
			case GLFW_KEY_HOME -> KEY_HOME;
			case GLFW_KEY_END -> KEY_END;
			case GLFW_KEY_CAPS_LOCK -> KEY_CAPITAL;
			case GLFW_KEY_SCROLL_LOCK -> KEY_SCROLL;
			case GLFW_KEY_NUM_LOCK -> KEY_NUMLOCK;
			case GLFW_KEY_PRINT_SCREEN -> KEY_SYSRQ;
			case GLFW_KEY_PAUSE -> KEY_PAUSE;
			case GLFW_KEY_F11 -> KEY_F11;
			case GLFW_KEY_F12 -> KEY_F12;
			case GLFW_KEY_KP_0 -> KEY_NUMPAD0;
			case GLFW_KEY_KP_1 -> KEY_NUMPAD1;
			case GLFW_KEY_KP_2 -> KEY_NUMPAD2;
			case GLFW_KEY_KP_3 -> KEY_NUMPAD3;
			case GLFW_KEY_KP_4 -> KEY_NUMPAD4;
			case GLFW_KEY_KP_5 -> KEY_NUMPAD5;
			case GLFW_KEY_KP_6 -> KEY_NUMPAD6;
			case GLFW_KEY_KP_7 -> KEY_NUMPAD7;
			case GLFW_KEY_KP_8 -> KEY_NUMPAD8;
			case GLFW_KEY_KP_9 -> KEY_NUMPAD9;
			case GLFW_KEY_KP_DECIMAL -> KEY_DECIMAL;
			case GLFW_KEY_KP_DIVIDE -> KEY_DIVIDE;
			case GLFW_KEY_KP_MULTIPLY -> KEY_MULTIPLY;
			case GLFW_KEY_KP_SUBTRACT -> KEY_SUBTRACT;
			case GLFW_KEY_KP_ADD -> KEY_ADD;
			case GLFW_KEY_KP_ENTER -> KEY_NUMPADENTER;
			case GLFW_KEY_LEFT_SHIFT -> KEY_LSHIFT;
			case GLFW_KEY_LEFT_CONTROL -> KEY_LCONTROL;
			case GLFW_KEY_LEFT_ALT -> KEY_LMENU;
			case GLFW_KEY_LEFT_SUPER -> KEY_LMETA;
			case GLFW_KEY_RIGHT_SHIFT -> KEY_RSHIFT;
			case GLFW_KEY_RIGHT_CONTROL -> KEY_RCONTROL;
			case GLFW_KEY_RIGHT_ALT -> KEY_RMENU;
			case GLFW_KEY_RIGHT_SUPER -> KEY_RMETA;
			case GLFW_KEY_MENU -> KEY_APPS;
			default -> KEY_NONE;
		};
	}
}
