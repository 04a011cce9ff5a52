package com.brineno.app.world2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.GameDate;

/** Climate temperatures per month (12-month and custom calendars) and the ordinal save code. */
class ClimateTest {

	private static GameDate date(int month, int count) {
		String[] names = new String[count];
		java.util.Arrays.fill(names, "m");
		return GameDate.create(1, "B", "A", month, names);
	}

	@Test
	void twelveMonthCalendarIndexesTableDirectly() {
		assertEquals(-2, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(1, 12)));
		assertEquals(15, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(6, 12)));
		assertEquals(45, Climate.SOUTH_DESERT.temperatureFor(date(12, 12)));
	}

	@Test
	void longerCalendarBlendsNeighbourMonths() {
		// 24 months: month 4 lands exactly on slot 2 (index 1), month 3 is the mean of slots 1 and 2.
		assertEquals(0, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(4, 24)));
		assertEquals(-1, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(3, 24)));
		assertEquals(-2, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(24, 24)));
		// month 1 lies between the last and the first slot
		assertEquals(-2, Climate.NORTH_MODERATE_MEAN.temperatureFor(date(1, 24)));
	}

	@Test
	void shorterCalendarUsesScaledSlot() {
		// 6 months: month 1 maps to slot 2 (index 1), month 6 to slot 12.
		assertEquals(-35, Climate.NORTH_POLAR.temperatureFor(date(1, 6)));
		assertEquals(-40, Climate.NORTH_POLAR.temperatureFor(date(6, 6)));
	}

	@Test
	void roundTripRestoresEveryClimate() throws Exception {
		for (Climate c : Climate.getValues()) {
			assertEquals(c, Climate.SERIALIZER.deserialize(Climate.SERIALIZER.serialize(c)));
		}
	}
}
