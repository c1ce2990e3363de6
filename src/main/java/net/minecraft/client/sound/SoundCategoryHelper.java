/*
 * Maps each sound category to its volume option in the game settings, reads and writes those
 * volumes, and scales them by the master volume to decide what is heard.
 */
package net.minecraft.client.sound;

import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.OptionVolume;
import net.minecraft.core.sound.SoundCategory;

public class SoundCategoryHelper {
    private static OptionVolume getOption(SoundCategory category, GameSettings settings) {
        // A switch expression over an enum must be exhaustive, so a category added to
        // SoundCategory without a case here fails to compile.
        return switch (category) {
            case MUSIC -> settings.musicVolume;
            case WORLD_SOUNDS -> settings.worldSoundsVolume;
            case ENTITY_SOUNDS -> settings.entitySoundsVolume;
            case CAVE_SOUNDS -> settings.caveSoundsVolume;
            case GUI_SOUNDS -> settings.guiSoundsVolume;
            case WEATHER_SOUNDS -> settings.weatherSoundsVolume;
        };
    }

    public static float getVolume(SoundCategory category, GameSettings settings) {
        return getOption(category, settings).value;
    }

    /**
     * Stores the value without firing the option's callbacks.
     */
    public static void setVolume(SoundCategory category, GameSettings settings, float volume) {
        getOption(category, settings).value = volume;
    }

    public static float getEffectiveVolume(SoundCategory category, GameSettings settings) {
        // A master volume of 0.5 and a category volume of 0.8 give 0.4; either one at 0 silences
        // the category.
        return settings.masterVolume.value * getVolume(category, settings);
    }

    public static boolean isAnyEnabled(GameSettings settings) {
        // Returns true at the first category that would be heard, and false only when every
        // product is 0 or below.
        for (SoundCategory category : SoundCategory.values()) {
            if (getEffectiveVolume(category, settings) > 0.0F) {
                return true;
            }
        }
        return false;
    }
}
