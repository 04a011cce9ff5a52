package com.elvovex.lib.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.Weekday;
import org.junit.jupiter.api.Test;

class ScheduleTest {

	/** Active on Mondays from 09:00 to 09:29. */
	private static Schedule mondayMornings() {
		Schedule s = Schedule.createWithDefault(true);
		s.weekdays.setAll(false);
		s.weekdays.set(Weekday.MON.ordinal(), true);
		s.minutes.setAll(false);
		for (int m = 9 * 60; m < 9 * 60 + 30; m++) {
			s.minutes.set(m, true);
		}
		return s;
	}

	@Test
	void findNextReturnsTheFirstMatchingMinuteAfterTheStart() {
		Schedule s = mondayMornings();
		CalendarTime saturday = CalendarTime.of(2024, 6, 1);
		CalendarTime next = s.findNext(saturday, 7 * 24 * 60, 1);
		assertEquals(3, next.getDay());
		assertEquals(9, next.getHour());
		assertEquals(0, next.getMinute());
		// from inside the window the next minute is taken
		CalendarTime again = s.findNext(next, 60, 1);
		assertEquals(1, again.getMinute());
		// a limit too short to reach Monday finds nothing
		assertNull(s.findNext(saturday, 60, 1));
	}

	@Test
	void wrapDetectionAndDescriptions() {
		Schedule s = mondayMornings();
		assertFalse(s.hasWeekWrap());
		assertFalse(s.isAllDay());
		assertEquals(30, s.countMinutes());
		assertEquals("09:00-09:30", s.describeTimes());
		s.weekdays.set(Weekday.SUN.ordinal(), true);
		assertTrue(s.hasWeekWrap());
		assertTrue(Schedule.create().isAllWeekdays());
	}

	@Test
	void serializerRoundTripKeepsEveryBit() throws Exception {
		Schedule s = mondayMornings();
		s.months[1].set(28, false);
		Schedule copy = (Schedule) Schedule.SERIALIZER.deserialize(Schedule.SERIALIZER.serialize(s));
		assertEquals(s, copy);
		assertNotEquals(Schedule.create(), copy);
		assertFalse(copy.months[1].get(28));
	}
}
