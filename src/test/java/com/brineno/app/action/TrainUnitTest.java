package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.Partition;
import com.brineno.app.component.WarComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** Training a unit in a town (TransferAction, sent through LabeledOrder): the owner pays the type's cost, the town gives up the men, and the new unit stands in the town, the owner's. */
class TrainUnitTest {

	@Test
	void townTrainsAPaidUnitFromItsPeople() {
		World world = GameFixture.playable(1);
		Player me = world.getPlayerAt(0);
		Record food = world.getTerrain();
		OrderedMap costs = new OrderedMap();
		costs.put(food, 10000); // per thousand: 10 for one
		SnapshotData troop = WorldFixture.army(1);
		troop.setKey(ByteValue.of(41));
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(costs, 100, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0)); // 100 men each
		world.setPieces(troop);
		SnapshotData barracks = WorldFixture.settlement(false, 0);
		barracks.setHostingRules(WarComponent.create(2, new Partition[] {Partition.create(true, true)}));
		Province home = world.getTiles().getItem(0);
		world.removePiece(home.getCivPiece()); // the fixture's plain town makes way for one with room for units
		Snapshot town = WorldFixture.place(world, 50, barracks, home);
		town.province.setPopulation(world, 5000);
		me.setUnitBonus(food, 5);
		ByteValue id = world.getNextArmyId();

		assertNull(TransferAction.create(me, world, null, town, troop, id, null)); // cannot pay
		me.setUnitBonus(food, 50);
		TransferAction train = TransferAction.create(me, world, null, town, troop, id, null);
		assertNotNull(train);
		train.process(world);

		assertEquals(40, me.getUnitBonus(food));
		assertEquals(4900, town.province.getPopulation());
		Snapshot unit = world.getPieceListByKey(id);
		assertSame(town, unit.map.getHost());
		assertSame(me, unit.ownership.getOwner());
	}

	@Test
	void aUnitTrainedOutsideATownTakesNoPeople() {
		World world = GameFixture.playable(1);
		SnapshotData troop = WorldFixture.army(1);
		troop.setKey(ByteValue.of(41));
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(new OrderedMap(), 100, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		world.setPieces(troop);
		SnapshotData camp = WorldFixture.army(1);
		camp.setHostingRules(WarComponent.create(2, new Partition[] {Partition.create(true, true)}));
		Province home = world.getTiles().getItem(0);
		world.removePiece(home.getCivPiece()); // no town in the province
		Snapshot host = WorldFixture.place(world, 50, camp, home);
		ByteValue id = world.getNextArmyId();

		TransferAction.apply(world, host, troop, id, null);

		assertSame(host, world.getPieceListByKey(id).map.getHost());
	}
}
