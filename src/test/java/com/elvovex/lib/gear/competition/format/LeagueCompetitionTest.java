package com.elvovex.lib.gear.competition.format;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.exception.FullException;

/** Leagues: size caps that depend on whether all games run at once (games under 4 hours). */
class LeagueCompetitionTest {

	static final long HOUR = 3600 * 1000L;

	@Test
	void shortGamesAllowThirtyTwoPlayers() {
		assertDoesNotThrow(() -> LeagueCompetition.create(32, null, HOUR));
		assertThrows(FullException.class, () -> LeagueCompetition.create(33, null, HOUR));
	}

	@Test
	void longGamesAllowOnlyEightPlayers() {
		assertDoesNotThrow(() -> LeagueCompetition.create(8, null, 4 * HOUR));
		assertThrows(FullException.class, () -> LeagueCompetition.create(9, null, 4 * HOUR));
	}

	@Test
	void teamsRaiseTheCaps() throws Exception {
		// 18 players in 2 teams of 9: the cap is 8 per member slot, 72
		assertDoesNotThrow(() -> LeagueCompetition.create(18, 2L, 4 * HOUR));
		assertThrows(FullException.class, () -> LeagueCompetition.create(10, 3L, HOUR));
		assertEquals(1, LeagueCompetition.create(8, null, HOUR).computeDuration(8));
	}
}
