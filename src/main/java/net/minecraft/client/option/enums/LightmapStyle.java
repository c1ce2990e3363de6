/*
 * Lightmap styles; each builds its translation key from its lower-cased name, e.g.
 * options.lightmapStyle.colored.
 */
package net.minecraft.client.option.enums;

public enum LightmapStyle {
	GRAY, COLORED;

	public String getTranslationKey() {
		return "options.lightmapStyle." + this.name().toLowerCase();
	}
}
