package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;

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
import com.brineno.app.map.MapSettings;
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

/**
 * The battle's happiness (MoveEvent.resolveBattle) and the captured town's loss read the map's
 * stored modifiers: battle won (setting 59) for every province of the winner, province owner
 * change (setting 61) for the captured town.
 */
class BattleHappinessTest {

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

	private static void set(MapSettings settings, int number, int value) throws Exception {
		Field f = MapSettings.class.getDeclaredField("setting" + number);
		f.setAccessible(true);
		f.setInt(settings, value);
	}

	@Test
	void winnerAndCapturedTownTakeTheStoredModifiers() throws Exception {
		World world = WorldFixture.empty();
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock);
		world.getSettings().setShowHistory(true); // the happiness rule
		world.getSettings().setDebugMode(true); // MoveEvent's gate of the captured town's loss
		MapSettings settings = world.getTiles().getSettings();
		set(settings, 59, 3); // battle won
		set(settings, 60, -7); // battle lost (aggressor only)
		set(settings, 61, -10); // province owner changes (local)

		Province[] row = WorldFixture.row(world, 2);
		Player me = WorldFixture.addPlayer(world, 1);
		Player enemy = WorldFixture.addPlayer(world, 2);
		row[0].setOwner(me);
		row[1].setOwner(enemy);
		me.militaryState.setRelation(enemy, Stance.AT_WAR, false);
		enemy.militaryState.setRelation(me, Stance.AT_WAR, true);
		Snapshot home = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), row[0]);
		home.province.setLoyalty(80);
		Snapshot town = WorldFixture.place(world, 8, WorldFixture.settlement(false, 0), row[1]);
		town.province.setLoyalty(60);
		SnapshotData troop = troop(world);
		Snapshot force = WorldFixture.place(world, 9, troop, row[0]);
		force.troops.setValue(50);
		Snapshot guard = WorldFixture.place(world, 10, troop, row[1]);
		guard.troops.setValue(1);

		MoveEvent attack = MoveEvent.createMovement(me, world, search(world), row[0], me, row, world.getNextArmyId(), 50, true);
		attack.process(world);

		assertSame(me, row[1].getOwner());
		assertEquals(83, home.province.getLoyalty()); // 80 + battle won
		assertEquals(53, town.province.getLoyalty()); // 60 + province owner change + battle won: taken on the path, the town is the winner's when the battle is resolved
	}
}
