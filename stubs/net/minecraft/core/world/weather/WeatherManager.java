// Stand-in for the host game's weather manager: spells of weather with a random length and intensity; power follows the intensity.
package net.minecraft.core.world.weather;

import net.minecraft.core.world.World;
import net.minecraft.core.world.season.Seasons;

/**
 * Power eases toward intensity by 0.005 a tick; after clear skies, one spell in three turns wet:
 * snow in winter, else rain.
 */
public class WeatherManager {
	private final World world;
	private Weather current;
	private long duration;
	private float intensity, power;

	public WeatherManager(World world) {
		this.world = world;
		this.current = world.worldType.getDefaultWeather();
		this.duration = 12000;
	}

	public void tick() {
		this.power += Math.signum(this.intensity - this.power) * Math.min(0.005F, Math.abs(this.intensity - this.power));
		if (--this.duration > 0) return;
		Weather clear = this.world.worldType.getDefaultWeather();
		boolean wet = this.world.worldType.hasSky && this.current == clear && this.world.rand.nextInt(3) == 0;
		this.current = !wet ? clear : this.world.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_WINTER ? Weather.SNOW : Weather.RAIN;
		this.intensity = wet ? 0.3F + this.world.rand.nextFloat() * 0.7F : 0.0F;
		this.duration = 6000 + this.world.rand.nextInt(12000);
	}

	public Weather getCurrentWeather() {
		return this.current;
	}

	/** Ticks left of the current weather. */
	public long getWeatherDuration() {
		return this.duration;
	}

	public float getWeatherIntensity() {
		return this.intensity;
	}

	public float getWeatherPower() {
		return this.power;
	}
}
