// Stand-in for the achievement toast: an unlock notice, or a reminder of one still to do.
package net.minecraft.client.gui.toasts;

import net.minecraft.core.achievement.Achievement;

public class AchievementToast {
	public final Achievement achievement;
	public final boolean reminder;
	public int age;

	public AchievementToast(Achievement achievement, boolean reminder) {
		this.achievement = achievement;
		this.reminder = reminder;
	}
}
