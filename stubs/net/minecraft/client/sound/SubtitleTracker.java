// Stand-in for the host's subtitle list: the subtitles of recently heard sounds, drawn at the bottom right.
package net.minecraft.client.sound;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.core.lang.I18n;

public class SubtitleTracker extends Gui {
	private static final int SHOWN_TICKS = 60;
	private final Minecraft mc;
	// Translated subtitle to its age in ticks, newest last.
	private final Map<String, Integer> ages = new LinkedHashMap<>();

	public SubtitleTracker(Minecraft mc) {
		this.mc = mc;
	}

	public void heardSound(SoundEvent event, double x, double y, double z) {
		String text = I18n.getInstance().translateKey(event.subtitle);
		ages.remove(text);
		ages.put(text, 0);
	}

	public void tick() {
		ages.replaceAll((text, age) -> age + 1);
		ages.values().removeIf(age -> age >= SHOWN_TICKS);
	}

	public void render() {
		int right = mc.resolution.getScaledWidthScreenCoords() - 2;
		int y = mc.resolution.getScaledHeightScreenCoords() - 30 - 10 * ages.size();
		for (String text : ages.keySet()) {
			int width = (int) Math.ceil(mc.font.stringWidthDouble(text));
			drawRect(right - width - 2, y - 1, right + 1, y + 9, 0xA0000000);
			drawStringShadow(mc.font, text, right - width, y, 0xFFFFFF);
			y += 10;
		}
	}
}
