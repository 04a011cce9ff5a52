package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The spy mission (RaidAction, sent through AllianceOrder): paid from the treasury by the towns' yield, it raises their population by a fifth and then waits six turns. */
class SpyMissionTest {

	@Test
	void missionIsPaidBoostsTheTownsAndWaitsSixTurns() {
		World world = WorldFixture.empty();
		world.getTiles().getSettings().setGoldFactor(100000); // 5000 people yield 500
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		world.setClock(clock);
		Province home = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		home.setOwner(me);
		Snapshot town = WorldFixture.place(world, 10, WorldFixture.settlement(false, 0), home);
		town.province.setPopulation(world, 5000);
		me.setCash(1000);
		me.setGold(1000);

		assertEquals(6 * (500 * 12) / 100, RaidAction.computeStrength(world, me, null));
		assertNull(RaidAction.create(me, null, world, null, other)); // only for oneself
		RaidAction mission = RaidAction.create(me, null, world, null, me);
		assertNotNull(mission);
		mission.process(world);

		assertEquals(1000 - 360, me.getCash());
		assertEquals(6000, town.province.getPopulation());
		for (int turn = 1; turn < 6; turn++) {
			clock = clock.nextTurn(CalendarTime.of(2020, 1, 1 + turn));
			world.setClock(clock);
			assertNull(RaidAction.create(me, null, world, null, me), "turn " + clock.getTurn());
		}
		world.setClock(clock.nextTurn(CalendarTime.of(2020, 1, 7)));
		assertNotNull(RaidAction.create(me, null, world, null, me));
	}
}
