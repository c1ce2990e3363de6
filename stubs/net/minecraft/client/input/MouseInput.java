// Stand-in for the host's mouse input: switches GLFW raw (unaccelerated) mouse motion on the window.
package net.minecraft.client.input;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class MouseInput {
	private final Minecraft mc;

	public MouseInput(Minecraft mc) {
		this.mc = mc;
	}

	public void setRawInput(boolean raw) {
		if (GLFW.glfwRawMouseMotionSupported()) {
			GLFW.glfwSetInputMode(this.mc.gameWindow.getHandle(), GLFW.GLFW_RAW_MOUSE_MOTION, raw ? GLFW.GLFW_TRUE : GLFW.GLFW_FALSE);
		}
	}
}
