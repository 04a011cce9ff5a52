package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.collection.OrderedMap;

/** A town's revolt (Invasion, rolled in the turn update for unhappy towns): a large enough garrison holds it; otherwise the town and the owner's pieces there break away. */
class TownRevoltTest {

	@Test
	void weakGarrisonCannotStopTheTownBreakingAway() {
		World world = WorldFixture.empty();
		Province home = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		home.setOwner(me);
		Snapshot town = WorldFixture.place(world, 9, WorldFixture.settlement(false, 0), home);
		town.province.setPopulation(world, 5000);
		town.ownership.setTurnCount(2);
		SnapshotData troop = WorldFixture.army(1);
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		Snapshot garrison = WorldFixture.place(world, 10, troop, home);
		garrison.troops.setValue(2); // 2 x 2500 hold 5000 people

		assertNull(Invasion.create(world, town));
		garrison.troops.setValue(1);
		Invasion revolt = Invasion.create(world, town);
		assertNotNull(revolt);
		revolt.process(world);

		assertNull(town.ownership.getOwner());
		assertNull(garrison.ownership.getOwner());
		assertEquals(2, town.province.getOccupationTurns());
	}
}
