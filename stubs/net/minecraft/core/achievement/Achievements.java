// Stand-in for the host game's achievement list.
package net.minecraft.core.achievement;

public class Achievements {
	public static final Achievement OPEN_INVENTORY = new Achievement("achievement.openInventory", null);
	public static final Achievement OPEN_GUIDEBOOK = new Achievement("achievement.openGuidebook", null);
}
