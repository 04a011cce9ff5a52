package com.elvovex.lib.gear.clock.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Turn clock setup: the phase a span falls in, its brief description and the next deadline. */
class GameClockModelTest {

	static final long MIN = 60 * 1000L;

	@BeforeAll
	static void plainLocale() {
		Locale.setDefault(Locale.ROOT);
	}

	@Test
	void phaseFollowsTheSpanThresholds() {
		GameClockModel clock = GameClockModel.create(TimeType.TB_SEQUENTIAL);
		assertTrue(clock.isUnlimited());
		assertEquals(TimeControl.SLOW, clock.getPhase());
		clock.setSpan(4 * 60 * MIN - 1);
		assertEquals(TimeControl.LIVE_RAPID, clock.getPhase());
		clock.setSpan(5 * MIN);
		assertEquals(TimeControl.LIVE_RAPID, clock.getPhase());
		clock.setSpan(5 * MIN - 1);
		assertEquals(TimeControl.LIVE_BLITZ, clock.getPhase());
		clock.setSpan(MIN);
		assertEquals(TimeControl.LIVE_BLITZ, clock.getPhase());
		clock.setSpan(MIN - 1);
		assertEquals(TimeControl.LIVE_FLASH, clock.getPhase());
		assertTrue(clock.isPhaseBetween(TimeControl.LIVE_FLASH, TimeControl.LIVE_BLITZ));
		assertFalse(clock.isPhaseBetween(TimeControl.LIVE_RAPID, TimeControl.SLOW));
	}

	@Test
	void realTimeAndEmptySpansAreRefused() {
		assertThrows(RuntimeBootException.class, () -> GameClockModel.create(TimeType.RT));
		GameClockModel clock = GameClockModel.create(TimeType.TB_CONCURRENT);
		assertThrows(RuntimeBootException.class, () -> clock.setSpan(0));
	}

	@Test
	void durationsSwitchUnitsOnlyPastTheirLimits() {
		assertEquals("1.5m", GameClockModel.formatDuration(90 * 1000L, true));
		assertEquals("60m", GameClockModel.formatDuration(60 * MIN, true));
		assertEquals("2h", GameClockModel.formatDuration(120 * MIN, true));
		assertEquals("24h", GameClockModel.formatDuration(24 * 60 * MIN, true));
		assertEquals("2d", GameClockModel.formatDuration(48 * 60 * MIN, true));
	}

	@Test
	void briefDescriptionMarksConcurrentFast() {
		GameClockModel clock = GameClockModel.create(TimeType.TB_CONCURRENT_FAST);
		assertEquals("\u221E/turn+", clock.describe(true));
		clock.setSpan(120 * MIN);
		assertEquals("2h/turn+", clock.describe(true));
	}

	@Test
	void nextDeadlineIsLastMovePlusSpan() {
		GameClockModel model = GameClockModel.create(TimeType.TB_SEQUENTIAL);
		GameClock clock = GameClock.start(new CalendarTime(1000000L));
		assertNull(model.createEvent(clock));
		clock.goLive(new CalendarTime(1000000L));
		// unlimited span: no deadline
		assertNull(model.createEvent(clock));
		model.setSpan(10 * MIN);
		model.setStart(2 * MIN);
		// the first turn also waits the start time
		assertEquals(1000000L + 2 * MIN + 10 * MIN, model.createEvent(clock).getTime());
		clock.tick(5 * MIN);
		assertEquals(1000000L + 5 * MIN + 10 * MIN, model.createEvent(clock).getTime());
	}

	@Test
	void serializerRoundTripKeepsTypeSpanAndTurnLimit() throws Exception {
		GameClockModel clock = GameClockModel.create(TimeType.TB_SEQUENTIAL_FAST);
		clock.setStart(2 * MIN);
		clock.setSpan(90 * MIN);
		clock.setRule(TurnLimit.of(40));
		GameClockModel back = (GameClockModel) GameClockModel.SERIALIZER.deserialize(GameClockModel.SERIALIZER.serialize(clock));
		assertEquals(TimeType.TB_SEQUENTIAL_FAST, back.getTimeControl());
		assertEquals(2 * MIN, back.getStart());
		assertEquals(90 * MIN, back.getSpan());
		assertEquals(100, back.getSpeed());
		assertEquals(40, back.getRule().getLimit());
		assertEquals("max. 40 turns", back.describe());
		assertThrows(RuntimeBootException.class, () -> TurnLimit.of(0));
	}
}
