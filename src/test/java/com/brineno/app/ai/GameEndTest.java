package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

/** The end of a game (Updater.runTurn): once the goal is met, the turn update closes the game instead of opening the next turn. */
class GameEndTest {

	private static SystemFacade saved;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	@Test
	void turnAfterTheGoalIsMetEndsTheGame() throws Exception {
		World world = GameFixture.playable(2);
		world.setObjective(OccupationObjective.create());
		Updater.startGame(world, GameFixture.START, true);
		Player winner = world.getPlayerAt(0);
		Player vassal = world.getPlayerAt(1);
		// the other nation's land counts for its protector: the whole map is held
		winner.militaryState.setRelation(vassal, Stance.PROTECTORATE, false);
		winner.militaryState.setBonus(vassal, 0);
		vassal.militaryState.setRelation(winner, Stance.PROTECTOR, true);
		vassal.militaryState.setBonus(winner, 0);

		World next = Updater.runTurn(false, world, GameFixture.START, new OrderQueueList(2), new Scoreboard(), null);
		next.applyEvents();

		assertTrue(next.getState().isOver());
	}
}
