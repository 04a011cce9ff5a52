package com.brineno.app.map;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.EventStateContinue;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The turn-end gold rule reads the map's stored settings 160 to 164 (kept percent, base, scale, power, root). */
class MapSettingsTurnRuleTest {

	@Test
	void turnEndGoldComesFromTheStoredSettings() {
		World world = WorldFixture.empty();
		MapSettings settings = world.getTiles().getSettings();
		settings.setting160 = 50; // percent of its gold a player keeps
		settings.setting161 = 7f; // gold base
		settings.setting162 = 3f; // scale of the income term
		settings.setting163 = 4; // power
		settings.setting164 = 2; // root (0 stopped the turn: "Illegal root: 0")
		Province[] land = WorldFixture.row(world, 4);
		Player player = WorldFixture.addPlayer(world, 1);
		for (int i = 0; i < land.length; i++) { // four towns: an income of 4
			land[i].setOwner(player);
			WorldFixture.place(world, 7 + i, WorldFixture.settlement(false, 0), land[i]);
		}
		player.setGold(1000);

		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		world.setClock(clock);

		EventStateContinue.create(world, clock, new ObjectList()).process(world);

		// 1000 * 50% + 7 + 3 * root2(4^4)
		assertEquals(555, player.getGold());
	}

	@Test
	void aNewMapsTurnEndRuns() {
		World world = WorldFixture.empty(); // a new map's settings (MapSettings.create)
		Province[] land = WorldFixture.row(world, 1);
		Player player = WorldFixture.addPlayer(world, 1);
		land[0].setOwner(player);
		WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), land[0]);
		player.setGold(1000);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		world.setClock(clock);

		// a root of 0 stopped it ("Illegal root: 0")
		EventStateContinue.create(world, clock, new ObjectList()).process(world);

		assertEquals(1, world.getTiles().getSettings().getGrowthRoot());
	}
}
