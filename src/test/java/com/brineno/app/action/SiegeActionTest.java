package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** Setting up a siege (SiegeAction, the siege order): one of the player's pieces is turned into a siege piece of the given type, which the player pays for. */
class SiegeActionTest {

	@Test
	void ownPieceBecomesTheSiegePieceAtItsCost() {
		World world = WorldFixture.empty();
		Province camp = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		camp.setOwner(me);
		Record wood = Record.create("wood", 0, ByteValue.of(0));
		OrderedMap costs = new OrderedMap();
		costs.put(wood, 30);
		SnapshotData engine = WorldFixture.army(1);
		engine.setKey(ByteValue.of(77));
		engine.setGenerator(GeneratorComponent.create(costs, 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		world.setPieces(engine);
		Snapshot troop = WorldFixture.place(world, 10, WorldFixture.army(1), camp);
		me.setUnitBonus(wood, 20);
		ByteValue id = world.getNextArmyId();

		assertNull(SiegeAction.create(me, world, null, troop, engine, id)); // cannot pay
		me.setUnitBonus(wood, 50);
		assertNull(SiegeAction.create(other, world, null, troop, engine, id)); // not the owner's piece
		SiegeAction siege = SiegeAction.create(me, world, null, troop, engine, id);
		assertNotNull(siege);
		siege.process(world);

		assertNull(world.getPieceListByKey(troop.getKey()));
		Snapshot built = world.getPieceListByKey(id);
		assertSame(engine, built.getData());
		assertSame(camp, built.map.getLocation());
		assertEquals(20, me.getUnitBonus(wood));
	}
}
