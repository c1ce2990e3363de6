// Stand-in for the host game's weather kinds.
package net.minecraft.core.world.weather;

/**
 * Kinds compared by identity, not key.
 */
public class Weather {
	public static final Weather CLEAR = new Weather("clear");
	public static final Weather RAIN = new Weather("rain");
	public static final Weather SNOW = new Weather("snow");

	private final String key;

	public Weather(String key) {
		this.key = key;
	}

	public String getNameLanguageKey() {
		return "weather." + this.key + ".name";
	}
}
