package com.elvovex.lib.locale.clock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeFormatTest {

	@Test
	void minutesAndSeconds() {
		assertEquals("1:05", TimeFormat.formatMinSec(65_999));
		assertEquals("01:05", TimeFormat.formatMinSecPadded(65_000));
		assertEquals("\u22121:05", TimeFormat.formatMinSec(-65_000));
		assertEquals("125:00", TimeFormat.formatMinSec(7_500_000));
	}

	@Test
	void hoursMinutesSecondsWidenAndClamp() {
		assertEquals("01:02:03", TimeFormat.formatHourMinSec(3_723_000));
		assertEquals("T-01:02:03", TimeFormat.formatHourMinSecTagged(3_723_000));
		assertEquals("100:00:59", TimeFormat.formatHourMinSec(360_059_000L));
		assertEquals("1234:05:00", TimeFormat.formatHourMinSec((1234 * 3600 + 300) * 1000L));
		assertEquals("9999:00:00", TimeFormat.formatHourMinSec(20_000 * 3_600_000L));
		assertEquals("00:00:00", TimeFormat.formatHourMinSec(-5_000));
	}
}
