package com.elvovex.lib.gear.ware.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MonthPeriodTest {

	@Test
	void dayOfMonthFallsIntoThirds() {
		assertEquals(MonthPeriod.INI, MonthPeriod.fromDay(1));
		assertEquals(MonthPeriod.INI, MonthPeriod.fromDay(10));
		assertEquals(MonthPeriod.MID, MonthPeriod.fromDay(11));
		assertEquals(MonthPeriod.MID, MonthPeriod.fromDay(20));
		assertEquals(MonthPeriod.END, MonthPeriod.fromDay(21));
		assertEquals(MonthPeriod.END, MonthPeriod.fromDay(31));
	}
}
