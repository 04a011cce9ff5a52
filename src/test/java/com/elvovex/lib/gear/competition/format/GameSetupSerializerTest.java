package com.elvovex.lib.gear.competition.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Saved competition forms: the shared serializer restores the right kind with its own fields. */
class GameSetupSerializerTest {

	private static GameSetupBase roundTrip(GameSetupBase form) throws Exception {
		return (GameSetupBase) GameSetupBase.serializer.deserialize(GameSetupBase.serializer.serialize(form));
	}

	@Test
	void tournamentComesBackAsTournament() throws Exception {
		TournamentCompetition t = TournamentCompetition.create(64, 32L, 4, 2);
		t.setHidden(true);
		TournamentCompetition back = assertInstanceOf(TournamentCompetition.class, roundTrip(t));
		assertEquals(64, back.getPlayerCount());
		assertEquals(32L, back.getTeamSize());
		assertEquals(4, back.getGameSize());
		assertEquals(2, back.getAdvancingCount());
		assertTrue(back.isHidden());
		assertEquals(TournamentCompetition.tournamentKind, back.describe());
	}

	@Test
	void leagueAndSingleMatchKeepTheirKind() throws Exception {
		GameSetupBase league = roundTrip(LeagueCompetition.create(8, null, 3600 * 1000L));
		assertEquals(LeagueCompetition.leagueKind, league.describe());
		assertNull(league.getTeamSize());

		DeadlineSchedule match = DeadlineSchedule.create(5, 4, null);
		match.setStarted(true);
		DeadlineSchedule back = assertInstanceOf(DeadlineSchedule.class, roundTrip(match));
		assertEquals(5, back.getLatestJoinTurn());
		assertFalse(back.hasNoDeadline());
		assertTrue(back.isStarted());
		assertEquals(DeadlineSchedule.singleMatchKind, back.describe());
	}
}
