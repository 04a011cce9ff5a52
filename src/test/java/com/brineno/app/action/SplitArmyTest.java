package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.PositionComponent;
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

/** Disbanding (the province panel's disband): part of an army (SplitArmy) or a whole unit that is not a ruler (FortifyArmy); the released men go back to the town's population and the type's refund goes to the owner. */
class SplitArmyTest {

	@Test
	void releasedTroopsReturnToTheTownAndRefundTheOwner() {
		World world = WorldFixture.empty();
		Province home = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		home.setOwner(me);
		Record food = Record.create("food", 0, ByteValue.of(0));
		OrderedMap refunds = new OrderedMap();
		refunds.put(food, 2000); // per 1000 troops: 2 per troop
		SnapshotData troop = SnapshotData.create("troop", "troop");
		troop.setPosition(PositionComponent.create(true, true));
		troop.setDetection(DetectionComponent.create(1, 1, true, false));
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(new OrderedMap(), 100, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, refunds, 0)); // 100 men a troop
		Snapshot town = WorldFixture.place(world, 9, WorldFixture.settlement(false, 0), home);
		town.province.setPopulation(world, 5000);
		Snapshot army = WorldFixture.place(world, 10, troop, home);
		army.troops.setValue(10);

		assertNull(SplitArmy.create(other, world, null, home, me, 4)); // not the owner
		assertNull(SplitArmy.create(me, world, null, home, me, -1));
		SplitArmy split = SplitArmy.create(me, world, null, home, me, 4);
		assertNotNull(split);
		split.process(world);

		assertEquals(6, army.troops.getValue());
		assertEquals(5000 + 4 * 100, town.province.getPopulation());
		assertEquals(8, me.getUnitBonus(food));
	}

	@Test
	void wholeUnitIsDisbandedButNotARuler() {
		World world = WorldFixture.empty();
		Province home = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		home.setOwner(me);
		Record food = Record.create("food", 0, ByteValue.of(0));
		OrderedMap refunds = new OrderedMap();
		refunds.put(food, 5);
		SnapshotData engine = SnapshotData.create("engine", "engine");
		engine.setPosition(PositionComponent.create(true, true));
		engine.setDetection(DetectionComponent.create(1, 1, true, true));
		engine.setGenerator(GeneratorComponent.create(new OrderedMap(), 50, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, refunds, 0)); // crewed by 50
		Snapshot town = WorldFixture.place(world, 9, WorldFixture.settlement(false, 0), home);
		town.province.setPopulation(world, 5000);
		Snapshot unit = WorldFixture.place(world, 10, engine, home);
		Snapshot ruler = WorldFixture.place(world, 11, engine, home);
		ruler.ownership.setCommando(true);

		assertNull(FortifyArmy.create(me, world, null, ruler));
		FortifyArmy disband = FortifyArmy.create(me, world, null, unit);
		assertNotNull(disband);
		disband.process(world);

		assertNull(world.getPieceListByKey(unit.getKey()));
		assertEquals(5050, town.province.getPopulation());
		assertEquals(5, me.getUnitBonus(food));
	}
}
