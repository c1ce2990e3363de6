// Stand-in for the host's tooltip: the named styles the tooltip style option chooses from.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class TooltipElement {
	public static final Map<String, Style> styleMap = new LinkedHashMap<>();

	static {
		styleMap.put("default", new Style("options.tooltipStyle.default"));
		styleMap.put("classic", new Style("options.tooltipStyle.classic"));
	}

	public TooltipElement(Minecraft mc) {
	}

	public static class Style {
		public final String translationKey;

		public Style(String translationKey) {
			this.translationKey = translationKey;
		}
	}
}
