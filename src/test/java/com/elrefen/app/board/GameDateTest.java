package com.elrefen.app.board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.locale.Locale;
import org.junit.jupiter.api.Test;

/** The 002 game calendar: months advance into the next year, and years before 1 show as BC with no year zero. */
class GameDateTest {

	@Test
	void advancesMonthlyAcrossTheEra() {
		GameDate date = GameDate.of(0, 12);
		assertEquals("December, 1 BC", date.formatIn(Locale.ENGLISH));
		date.advance();
		assertEquals(1, date.getYear());
		assertEquals(1, date.getMonth());
		assertEquals("January, 1 AD", date.formatIn(Locale.ENGLISH));
		assertEquals("March, 6 BC", advanced(GameDate.ofYear(-5), 2).formatIn(Locale.ENGLISH));
		assertThrows(RuntimeException.class, () -> GameDate.of(1, 13));
	}

	private static GameDate advanced(GameDate date, int months) {
		for (int i = 0; i < months; i++) {
			date.advance();
		}
		return date;
	}
}
