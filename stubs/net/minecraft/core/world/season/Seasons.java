// Stand-in for the host game's seasons.
package net.minecraft.core.world.season;

public class Seasons {
	public static final Season OVERWORLD_SPRING = new Season("overworld.spring", 7);
	public static final Season OVERWORLD_SUMMER = new Season("overworld.summer", 7);
	public static final Season OVERWORLD_FALL = new Season("overworld.fall", 7);
	public static final Season OVERWORLD_WINTER = new Season("overworld.winter", 7);
}
