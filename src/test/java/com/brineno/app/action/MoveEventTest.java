package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.BatComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.search.GameScorer;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Marching and attacking (MoveEvent, the map's move order): part of a force splits off and takes free land; an attack on an enemy at war fights a battle on its province. */
class MoveEventTest {

	/** A troop type with 20 movement points (two plain provinces). */
	private static SnapshotData troop(World world) {
		SnapshotData troop = SnapshotData.create("troop", "troop");
		troop.setKey(ByteValue.of(41));
		troop.setPosition(PositionComponent.create(true, true));
		troop.setDetection(DetectionComponent.create(1, 1, true, false));
		troop.setMovement(MovementComponent.create(new int[] {20, 20}, new int[] {1, 1}, new int[] {1, 1}, new OrderedMap(),
				new OrderedMap(), 0, 0, true, new OrderedMap(), false, false, false, false, false, false, false, false, false));
		troop.setBattle(BatComponent.create(0, 0, 0, 0));
		troop.setGenerator(GeneratorComponent.create(new OrderedMap(), 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		world.setPieces(troop);
		return troop;
	}

	/** The path finder over the world, set up as the turn update sets it up. */
	private static Scoreboard search(World world) {
		Scoreboard search = new Scoreboard();
		search.apply(new GameScorer() {
			@Override
			protected World game() {
				return world;
			}
		}, world.getTiles().getItemCount());
		return search;
	}

	private static World world() {
		World world = WorldFixture.empty();
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock);
		return world;
	}

	@Test
	void troopsMarchingIntoFreeLandTakeIt() {
		World world = world();
		Province[] row = WorldFixture.row(world, 2);
		Player me = WorldFixture.addPlayer(world, 1);
		row[0].setOwner(me);
		Snapshot force = WorldFixture.place(world, 9, troop(world), row[0]);
		force.troops.setValue(5);

		MoveEvent march = MoveEvent.createMovement(me, world, search(world), row[0], me, row, world.getNextArmyId(), 2, true); // 2 of 5 go
		assertNotNull(march);
		march.process(world);

		assertSame(me, row[1].getOwner());
		assertEquals(3, force.troops.getValue());
		assertEquals(2, row[1].getPiece(0).troops.getValue());
	}

	@Test
	void attackOnAnEnemyAtWarFightsABattleThere() {
		World world = world();
		Province[] row = WorldFixture.row(world, 2);
		Player me = WorldFixture.addPlayer(world, 1);
		Player enemy = WorldFixture.addPlayer(world, 2);
		row[0].setOwner(me);
		row[1].setOwner(enemy);
		me.militaryState.setRelation(enemy, Stance.AT_WAR, false);
		enemy.militaryState.setRelation(me, Stance.AT_WAR, true);
		SnapshotData troop = troop(world);
		Snapshot force = WorldFixture.place(world, 9, troop, row[0]);
		force.troops.setValue(50);
		Snapshot guard = WorldFixture.place(world, 10, troop, row[1]);
		guard.troops.setValue(1);

		MoveEvent attack = MoveEvent.createMovement(me, world, search(world), row[0], me, row, world.getNextArmyId(), 50, true);
		assertTrue(attack.hasLandTile());
		attack.process(world);

		assertNull(world.getPieceListByKey(guard.getKey())); // the lone guard falls
		assertSame(row[1], force.map.getLocation());
		assertSame(me, row[1].getOwner());
		assertTrue(force.troops.getValue() > 0 && force.troops.getValue() < 50, "losses: " + force.troops.getValue());
	}
}
