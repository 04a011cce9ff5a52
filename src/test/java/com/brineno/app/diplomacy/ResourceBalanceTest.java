package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.map.Province;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The food a player's settlements eat (ResourceBalance.bonusFor, shown and booked by the economy). */
class ResourceBalanceTest {

	@Test
	void settlementAboveTheFloorEatsMoreAndDoesNotThrow() {
		// a world whose food record (the locked 'capital' record) has a rate of 1,000,000
		Realm realm = Realm.create();
		Record food = Record.create("food", 0, ByteValue.of(0));
		food.setLocked(true);
		food.setLevel(1000000);
		realm.addMatter(food, null);
		World world = World.create(null, new SemanticVersion(1), CalendarTime.of(2020, 1, 1),
				CalendarTime.of(2020, 1, 1), -1L, "en", Level.ZERO, "test", null, realm, false);
		Province land = WorldFixture.row(world, 1)[0];
		Player player = WorldFixture.addPlayer(world, 1);
		land.setOwner(player);

		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), land);

		town.province.setPopulation(world, 500); // the floor
		int atFloor = ResourceBalance.bonusFor(world, player, town);
		town.province.setPopulation(world, 600);
		int above = ResourceBalance.bonusFor(world, player, town);
		assertTrue(above > atFloor, above + " > " + atFloor);
	}
}
