package com.brineno.app.objective;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The victory checks of the goals (Objective.isWon, asked by the turn update): domination, capture the flag and defence. */
class ObjectiveVictoryTest {

	@Test
	void dominationIsWonWhenOwnLandAndProtectoratesCoverTheMap() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 4);
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		for (int i = 0; i < 4; i++) {
			row[i].setOwner(i < 3 ? me : other);
		}
		world.setObjective(OccupationObjective.create());

		VictoryPoints points = VictoryPoints.create();
		world.getObjective().evaluateNation(me, points);
		assertEquals(750_000_000, points.getTotalPoints());
		assertFalse(world.getObjective().isWon());

		// the other player's land counts for its protector
		me.militaryState.setRelation(other, Stance.PROTECTORATE, false);
		assertTrue(world.getObjective().isWon());
	}

	@Test
	void captureTheFlagIsWonAfterHoldingTheProvinceForItsTurnsAndRestartsOnCapture() {
		World world = WorldFixture.empty();
		Province flag = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		flag.setOwner(me);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(CalendarTime.of(2020, 1, 1));
		world.setClock(clock);
		world.setObjective(TradeObjective.create(flag, 3)); // held since turn 1

		world.setClock(world.getClock().nextTurn(null)); // turn 2: 2 of 3 turns
		world.getObjective().init();
		assertFalse(world.getObjective().isWon());

		// taken by the other player on turn 2: its count starts on this turn
		flag.setOwner(other);
		world.getObjective().init();
		world.setClock(world.getClock().nextTurn(null)); // turn 3
		world.getObjective().init();
		assertFalse(world.getObjective().isWon());
		world.setClock(world.getClock().nextTurn(null)); // turn 4: turns 2, 3, 4
		world.getObjective().init();
		assertTrue(world.getObjective().isWon());
		assertEquals(other, ((TradeObjective) world.getObjective()).getLastOwner());
	}

	@Test
	void defenceIsWonByTheDefenderOnlyWhenTheTurnLimitIsReached() {
		World world = WorldFixture.empty();
		WorldFixture.row(world, 2);
		Player defender = WorldFixture.addPlayer(world, 1);
		WorldFixture.addPlayer(world, 2);
		world.getSettings().getCache().setRule(TurnLimit.of(10));
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setObjective(Ruler.create(defender));

		for (int turn = 1; turn < 10; turn++) {
			world.setClock(clock);
			assertFalse(world.getObjective().isWon(), "turn " + turn);
			clock = clock.nextTurn(null);
		}
		world.setClock(clock); // turn 10
		assertTrue(world.getObjective().isWon());
		VictoryPoints points = VictoryPoints.create();
		world.getObjective().evaluateNation(defender, points);
		assertEquals(1_000_000_000, points.getTotalPoints());
	}
}
