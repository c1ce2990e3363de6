// Stand-in for the toast area: shows up to three toasts in the top-right corner, each for five seconds, the rest waiting.
package net.minecraft.client.gui.toasts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.core.achievement.Achievement;
import net.minecraft.core.lang.I18n;

public class GuiToasts extends Gui {
	private static final int SHOWN = 3, LIFETIME = 100;
	private final Minecraft mc;
	private final List<AchievementToast> toasts = new ArrayList<>();
	private final Set<Achievement> added = new HashSet<>();

	public GuiToasts(Minecraft mc) {
		this.mc = mc;
	}

	public void addToast(AchievementToast toast) {
		this.toasts.add(toast);
		this.added.add(toast.achievement);
	}

	/** True once a toast of the same achievement has been added, also after it went away, so a reminder shows once. */
	public boolean isDisplayingToast(AchievementToast toast) {
		return this.added.contains(toast.achievement);
	}

	public void tick() {
		for (int i = 0; i < Math.min(SHOWN, this.toasts.size()); i++) {
			this.toasts.get(i).age++;
		}
		this.toasts.removeIf(t -> t.age >= LIFETIME);
	}

	public void render(float partialTick) {
		int x = this.mc.resolution.getScaledWidthScreenCoords() - 160;
		for (int i = 0; i < Math.min(SHOWN, this.toasts.size()); i++) {
			AchievementToast toast = this.toasts.get(i);
			int y = i * 32;
			this.drawRect(x, y, x + 160, y + 30, 0xE0202020);
			this.drawStringShadow(this.mc.font, toast.reminder ? "Try this:" : "Achievement get!", x + 6, y + 5, toast.reminder ? 0xA0A0FF : 0xFFFF00);
			this.drawStringShadow(this.mc.font, I18n.getInstance().translateKey(toast.achievement.key), x + 6, y + 17, 0xFFFFFF);
		}
	}
}
