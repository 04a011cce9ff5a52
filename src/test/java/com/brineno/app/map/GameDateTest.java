package com.brineno.app.map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.locale.clock.Month;

/** Game calendar: month stepping, bounds, and the save round trip that restores default labels. */
class GameDateTest {

	@Test
	void advanceWrapsIntoNextYear() {
		GameDate d = GameDate.create(-1, "B", "A", 2, new String[] {"x", "y", "z"});
		d.advance();
		assertEquals(3, d.getMonth());
		d.advance();
		assertEquals(1, d.getMonth());
		assertEquals(0, d.getYear());
	}

	@Test
	void monthOutsideCalendarIsRejected() {
		assertThrows(RuntimeException.class, () -> GameDate.create(1, "B", "A", 0, new String[] {"x"}));
		assertThrows(RuntimeException.class, () -> GameDate.create(1, "B", "A", 2, new String[] {"x"}));
	}

	@Test
	void roundTripKeepsYearMonthAndReplacesStoredNames() throws Exception {
		GameDate d = GameDate.create(-44, "bc", "ad", 3, new String[] {"p", "q", "r", "s"});
		GameDate back = (GameDate) GameDate.SERIALIZER.deserialize(GameDate.SERIALIZER.serialize(d));
		assertEquals(-44, back.getYear());
		assertEquals(3, back.getMonth());
		assertEquals(4, back.getMonthCount());
		assertEquals("BC", back.bcLabel);
		assertEquals("AD", back.adLabel);
		assertArrayEquals(new String[] {Month.JAN.getAbbreviation(), Month.FEB.getAbbreviation(), Month.MAR.getAbbreviation(), Month.APR.getAbbreviation()}, back.monthNames);
	}

	@Test
	void readerRejectsMoreMonthsThanKnown() throws Exception {
		GameDate d = GameDate.create(5, "B", "A", 1, new String[Month.all().length + 1]);
		java.util.Arrays.fill(d.monthNames, "m");
		byte[] data = GameDate.SERIALIZER.serialize(d);
		assertThrows(RuntimeException.class, () -> GameDate.SERIALIZER.deserialize(data));
	}

	@Test
	void turnPanelDateNamesEveryMonth() throws Exception {
		java.lang.reflect.Field f = com.elvovex.lib.locale.Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		Object saved = f.get(null);
		f.set(null, com.elvovex.lib.locale.Locale.ENGLISH);
		try {
			// the turn panel shows the date's toString (GameScreen.getName): a month name for every month, no "M01"
			assertEquals("Jan., 1BC", GameDate.ofYear(0).toString());
			for (int m = 1; m <= 12; m++) assertEquals(false, GameDate.ofYearMonth(0, m).getMonthName().matches("M\\d\\d"), "month " + m);
		} finally {
			f.set(null, saved);
		}
	}
}
