// Stand-in for LWJGL 2's Display: here it only holds the game window the input implementations attach to.
package org.lwjgl.opengl;

import net.minecraft.client.render.window.GameWindow;

public class Display {
	private static GameWindow window;

	public static void setWindow(GameWindow gameWindow) {
		window = gameWindow;
	}

	public static GameWindow getWindow() {
		return window;
	}
}
