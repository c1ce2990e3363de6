// Stand-in for the host's text alignment choices.
package net.minecraft.client.render.font;

public enum Alignment {
	LEFT,
	CENTER
}
