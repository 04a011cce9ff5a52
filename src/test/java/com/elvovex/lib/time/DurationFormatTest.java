package com.elvovex.lib.time;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Remaining-time labels (002): days, then hours, minutes and seconds in two digits; the countdown prefix; negatives as zero. */
class DurationFormatTest {

	@Test
	void formatsDaysAndClockTime() {
		long second = 1000, minute = 60 * second, hour = 60 * minute, day = 24 * hour;
		assertEquals("2d 15:20:05", DurationFormat.formatDuration(2 * day + 15 * hour + 20 * minute + 5 * second + 999));
		assertEquals("T-0d 00:00:59", DurationFormat.formatDurationWithPrefix(59 * second));
		assertEquals("42d 01:00:00", DurationFormat.formatDuration(42 * day + hour));
		assertEquals("T-123d 23:59:59", DurationFormat.formatDurationWithPrefix(124 * day - second));
		assertEquals("0d 00:00:00", DurationFormat.formatDuration(-5 * minute));
	}
}
