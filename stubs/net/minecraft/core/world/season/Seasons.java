// Stand-in for the host game's seasons.
package net.minecraft.core.world.season;

/**
 * Overworld seasons; the nether gets none.
 */
public class Seasons {
	public static final Season OVERWORLD_SPRING = new Season("overworld.spring");
	public static final Season OVERWORLD_SUMMER = new Season("overworld.summer");
	public static final Season OVERWORLD_FALL = new Season("overworld.fall");
	public static final Season OVERWORLD_WINTER = new Season("overworld.winter");
}
