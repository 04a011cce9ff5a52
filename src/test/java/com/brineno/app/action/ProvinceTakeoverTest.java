package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** A nation leaving the game to its successor (ProvinceTakeover, found each turn): land, towns and cash pass on, relations end, the fall is recorded. */
class ProvinceTakeoverTest {

	@Test
	void fallenNationHandsItsLandTownsAndCashToItsSuccessor() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 2);
		Player fallen = WorldFixture.addPlayer(world, 1);
		Player heir = WorldFixture.addPlayer(world, 2);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock);
		row[0].setOwner(fallen);
		row[1].setOwner(heir);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), row[0]);
		town.ownership.setCommando(true); // each nation's town seats its ruler
		WorldFixture.place(world, 8, WorldFixture.settlement(false, 0), row[1]).ownership.setCommando(true);
		fallen.setCash(50);
		fallen.militaryState.setRelation(heir, Stance.AT_WAR, false);
		heir.militaryState.setRelation(fallen, Stance.AT_WAR, true);
		assertNull(ProvinceTakeover.find(world, null)); // both hold a town and a ruler

		fallen.setSuccessor(heir);
		ProvinceTakeover takeover = ProvinceTakeover.find(world, null);
		assertNotNull(takeover);
		assertSame(fallen, takeover.getProvince(world));
		takeover.process(world);

		assertFalse(fallen.isAlive());
		assertSame(heir, row[0].getOwner());
		assertSame(heir, town.ownership.getOwner());
		assertEquals(50, heir.getCash());
		assertEquals(Stance.NEUTRAL, heir.militaryState.getRelation(fallen));
		assertNotNull(world.getHistory().findEventFor(fallen));
		assertNull(ProvinceTakeover.find(world, null)); // taken over once
	}
}
