// Stand-in for the host's holiday calendar: each holiday is a yearly date range; one with no known date is never active.
package net.minecraft.client.holiday;

import java.time.Clock;
import java.time.MonthDay;

public enum Holidays {
	ANNIVERSARY_JONKADELIC(null, null, false),
	ANNIVERSARY_MAGGANDGEEZ(null, null, false),
	ANNIVERSARY_MINECRAFT(MonthDay.of(5, 17), MonthDay.of(5, 17), false),
	ANNIVERSARY_BTA(null, null, false),
	XMAS(MonthDay.of(12, 24), MonthDay.of(12, 26), true),
	NEW_YEAR(MonthDay.of(12, 31), MonthDay.of(1, 1), true),
	HALLOWEEN(MonthDay.of(10, 31), MonthDay.of(10, 31), true);

	/** Today comes from this clock. */
	public static Clock clock = Clock.systemDefaultZone();
	private final MonthDay start;
	private final MonthDay end;
	private final boolean themed;

	Holidays(MonthDay start, MonthDay end, boolean themed) {
		this.start = start;
		this.end = end;
		this.themed = themed;
	}

	/** True from start to end inclusive; a range whose end comes before its start runs over the new year. */
	public boolean isActive() {
		if (this.start == null) return false;
		MonthDay today = MonthDay.now(clock);
		boolean afterStart = !today.isBefore(this.start);
		boolean beforeEnd = !today.isAfter(this.end);
		return this.start.isAfter(this.end) ? afterStart || beforeEnd : afterStart && beforeEnd;
	}

	/** The first active holiday that themes the menu (Christmas, New Year, Halloween), or null. */
	public static Holidays getCurrentThemedHoliday() {
		for (Holidays holiday : values()) {
			if (holiday.themed && holiday.isActive()) return holiday;
		}
		return null;
	}
}
