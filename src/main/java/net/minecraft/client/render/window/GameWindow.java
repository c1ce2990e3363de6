package net.minecraft.client.render.window;

import net.minecraft.client.Minecraft;
import net.minecraft.core.UnexpectedThrowable;

/**
 * The game's window: created by init, then driven once a frame by update. Sizes come in screen
 * coordinates (what the window system uses) and in framebuffer pixels.
 */
public interface GameWindow {
	void init(Minecraft minecraft, int width, int height);

	void update();

	boolean shouldClose();

	int getWidthScreenCoords();

	int getHeightScreenCoords();

	int getWidthPixels();

	int getHeightPixels();

	boolean isFocused();

	/**
	 * True once after each change of size.
	 */
	boolean wasResized();

	void setWindowSize(int width, int height);

	void setCursorShape(CursorShape shape);

	CursorShape getCursorShape();

	void toggleFullscreen();

	/**
	 * Applies the fullscreen and borderless settings.
	 */
	void updateWindowState();

	void setVsync(boolean vsync);

	/**
	 * Refresh rate of the monitor the window is on, in Hz.
	 */
	int getFrequency();

	void displayCrashReport(UnexpectedThrowable unexpectedThrowable, int cause);

	long getHandle();
}
