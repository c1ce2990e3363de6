// Stand-in for the guidebook: a titled screen (opening it counts the guidebook achievement) that returns to its parent.
package net.minecraft.client.gui.guidebook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.ScreenTitled;
import net.minecraft.core.achievement.Achievements;

public class ScreenGuidebook extends ScreenTitled {
	public ScreenGuidebook(Screen parent) {
		super(parent, "Guidebook");
		Minecraft.getMinecraft().thePlayer.addStat(Achievements.OPEN_GUIDEBOOK, 1);
	}
}
