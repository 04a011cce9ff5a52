package com.elvovex.lib.gear.competition.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.exception.FullException;

/** Knock-out tournaments: number of rounds, uneven fields, and the setup rules. */
class TournamentCompetitionTest {

	@Test
	void roundsGrowWithTheField() throws Exception {
		TournamentCompetition t = TournamentCompetition.create(64, null, 4, 2);
		assertEquals(1, t.computeDuration(4));
		assertEquals(2, t.computeDuration(5));
		assertEquals(3, t.computeDuration(16));
		assertEquals(4, t.computeDuration(17));
	}

	@Test
	void unevenFieldsNeedAnExtraRound() throws Exception {
		TournamentCompetition t = TournamentCompetition.create(64, null, 4, 2);
		assertFalse(t.needsExtraRound(3));
		assertFalse(t.needsExtraRound(16));
		assertTrue(t.needsExtraRound(10));
	}

	@Test
	void invalidSetupsAreRefused() {
		// more than half advance
		assertThrows(FullException.class, () -> TournamentCompetition.create(64, null, 4, 3));
		// nobody advances
		assertThrows(FullException.class, () -> TournamentCompetition.create(64, null, 4, 0));
		// 3 advancing do not divide a game of 8
		assertThrows(FullException.class, () -> TournamentCompetition.create(64, null, 8, 3));
		// over 512 first-round games
		assertThrows(FullException.class, () -> TournamentCompetition.create(2 * 513, null, 2, 1));
		// players not divisible into the teams
		assertThrows(FullException.class, () -> TournamentCompetition.create(10, 3L, 4, 2));
	}

	@Test
	void teamsMustFitGamesAndAdvancers() throws Exception {
		// 64 players in 32 teams: pairs, which divide both game size 4 and 2 advancing
		assertEquals(2L, TournamentCompetition.create(64, 32L, 4, 2).getTeamSize2());
		// 64 players in 16 teams of 4: not smaller than the game size
		assertThrows(FullException.class, () -> TournamentCompetition.create(64, 16L, 4, 2));
	}
}
