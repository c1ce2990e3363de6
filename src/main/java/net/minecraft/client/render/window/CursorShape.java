/*
 * Cursor shapes that a game window can be asked to show through setCursorShape.
 */
package net.minecraft.client.render.window;

public enum CursorShape {
	ARROW,
	CROSSHAIR,
	HAND,
	HORIZONTAL_RESIZE,
	I_BEAM,
	VERTICAL_RESIZE
}
