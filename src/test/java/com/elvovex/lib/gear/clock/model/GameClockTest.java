package com.elvovex.lib.gear.clock.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The running game clock: INIT, LIVE and OVER states, turn counting and its serializer. */
class GameClockTest {

	@BeforeAll
	static void plainLocale() {
		Locale.setDefault(Locale.ROOT);
	}

	@Test
	void clockRunsThroughItsStates() {
		CalendarTime t0 = new CalendarTime(5000L);
		GameClock clock = GameClock.start(t0);
		assertThrows(RuntimeBootException.class, () -> clock.tick(10));
		clock.goLive(t0);
		assertEquals(1, clock.getTurn());
		clock.tick(250);
		clock.tick(250);
		assertEquals(3, clock.getTurn());
		assertEquals(5500L, clock.getLastMove().getTime());
		// the caller's time is copied, not moved along
		assertEquals(5000L, t0.getTime());
		assertThrows(RuntimeBootException.class, () -> clock.goLive(t0));

		GameClock over = clock.finish(new CalendarTime(9000L));
		assertTrue(over.isOver());
		assertEquals(3, over.getTurn());
		assertThrows(RuntimeBootException.class, () -> over.finish(new CalendarTime(9000L)));
	}

	@Test
	void elapsedTimeFormatsAsHoursPastOneHour() {
		assertEquals("1:30 hours", GameClock.formatElapsed(90, 60 * 1000L, Locale.ROOT));
	}

	@Test
	void serializerRoundTrip() throws Exception {
		GameClock clock = GameClock.start(new CalendarTime(123456789L));
		clock.goLive(new CalendarTime(123456789L));
		clock.tick(1000);
		GameClock back = (GameClock) GameClock.CODEC.deserialize(GameClock.CODEC.serialize(clock));
		assertEquals(clock, back);
		assertEquals(GameState.LIVE, back.getState());
	}
}
