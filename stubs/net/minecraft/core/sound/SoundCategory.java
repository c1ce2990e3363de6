// Stand-in for the host's sound categories, each with its own volume option.
package net.minecraft.core.sound;

public enum SoundCategory {
	MUSIC, GUI_SOUNDS, WORLD_SOUNDS, ENTITY_SOUNDS, CAVE_SOUNDS, WEATHER_SOUNDS
}
