package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.Partition;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.WarComponent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** Boarding a transport (MergeArmies): an own piece enters a carrier that takes its kind, while there is room. */
class MergeArmiesTest {

	private static SnapshotData type(String name, int key) {
		SnapshotData data = SnapshotData.create(name, name);
		data.setKey(ByteValue.of(key));
		data.setPosition(PositionComponent.create(true, true));
		data.setDetection(DetectionComponent.create(1, 1, true, false));
		data.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		return data;
	}

	@Test
	void pieceBoardsACarrierWithRoomAndNotAFullOne() {
		World world = WorldFixture.empty();
		Province home = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		home.setOwner(me);
		SnapshotData ship = type("ship", 42);
		ship.setHostingRules(WarComponent.create(1, new Partition[] {Partition.create(true, true)})); // room for one
		SnapshotData troop = type("troop", 41);
		Snapshot carrier = WorldFixture.place(world, 9, ship, home);
		Snapshot first = WorldFixture.place(world, 10, troop, home);
		Snapshot second = WorldFixture.place(world, 11, troop, home);

		MergeArmies board = MergeArmies.create(me, world, null, first, carrier);
		assertNotNull(board);
		board.process(world);

		assertEquals(1, carrier.hosting.size());
		assertSame(first, carrier.hosting.getHosted(0));
		assertSame(home, first.map.getLocation()); // it travels with the carrier
		assertNull(MergeArmies.create(me, world, null, second, carrier)); // full
	}
}
