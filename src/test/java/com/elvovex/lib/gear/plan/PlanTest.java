package com.elvovex.lib.gear.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Planned games: the name of each run, and the basic checks a plan must pass before submission. */
class PlanTest {

	@BeforeAll
	static void plainLocale() {
		Locale.setDefault(Locale.ROOT);
	}

	private static Plan plan(String name, String info) {
		return Plan.create(new PlanRef(new Suid(1L, 2L)), null, name, info, null, 8, null, null, null, true,
				Plan.MAJOR_EVENTS, null, null, null, 60 * 60 * 1000L);
	}

	@Test
	void runNameFillsIterationAndYear() {
		Plan p = plan("Cup {ITER} ({YEAR})", "info");
		assertEquals("Cup 3 (2020)", p.formatName(3, CalendarTime.of(2020, 6, 1)));
		assertEquals("Cup 12 (n/a)", p.formatName(12, null));
	}

	@Test
	void planWithoutNameInfoOrRoomIsRefused() {
		FullException e = assertThrows(FullException.class, () -> plan("", "info").submit(null));
		assertTrue(e.getMessage().contains("Name"));
		e = assertThrows(FullException.class, () -> plan("Cup", null).submit(null));
		assertTrue(e.getMessage().contains("Info"));
		// a major event needs a picture
		e = assertThrows(FullException.class, () -> plan("Cup", "info").submit(null));
		assertTrue(e.getMessage().contains("Pict"));
	}
}
