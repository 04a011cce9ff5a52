package com.brineno.app.objective;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The capture-the-flag goal in a saved game (its codec, TradeObjectiveSerializer): province, turns, holder and since-turn come back. */
class ObjectiveSaveTest {

	@Test
	void captureTheFlagComesBackWithItsHolderAndTurns() throws Exception {
		World world = WorldFixture.empty();
		Province flag = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock.nextTurn(null).nextTurn(null)); // turn 3
		TradeObjective goal = TradeObjective.create(flag, 7);
		world.setObjective(goal);
		flag.setOwner(me);
		goal.init(); // taken on turn 3

		TradeObjective read = (TradeObjective) TradeObjective.SERIALIZER.fromBytes(TradeObjective.SERIALIZER.toBytes(goal, world), world);

		assertEquals(flag.getKey(), read.province);
		assertEquals(7L, read.minimumTurns);
		assertEquals(me.getKey(), read.lastOwnerId);
		assertEquals(3L, read.ownedSince);
	}
}
