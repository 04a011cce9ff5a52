package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.brineno.app.world2.Territory;
import com.brineno.app.world2.TileRef;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The game start (Updater.setupGame): the resource shuffle gives every movable resource its move. */
class UpdaterTest {

	@Test
	void shuffleMovesEveryMovableResource() throws Exception {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 40);
		WorldFixture.addPlayer(world, 1);
		WorldFixture.place(world, 9, WorldFixture.settlement(false, 0), row[39]); // land to conquer
		for (int i = 0; i < 2; i++) {
			Territory resource = Territory.create("r" + i, ByteValue.of(i + 1));
			resource.setBiome(TerrainType.EARTH_GRASS_THUNDRA);
			resource.setPopulation(100); // moves for sure
			row[0].addSlot(TileRef.forTerritory(resource));
		}
		// the rule has no setter (not stored yet): switched on directly
		Field shuffle = GameSettings.class.getDeclaredField("ruleIsShuffleResources");
		shuffle.setAccessible(true);
		shuffle.setBoolean(world.getSettings(), true);

		world.getSettings().setTooltipsEnabled(false); // the king rule off: no commander needed
		Updater.setupGame(world, CalendarTime.of(2020, 1, 1), null);

		assertEquals(0, row[0].getSlotCount());
		int moved = 0;
		for (Province p : row) {
			moved += p.getSlotCount();
		}
		assertEquals(2, moved);
	}
}
