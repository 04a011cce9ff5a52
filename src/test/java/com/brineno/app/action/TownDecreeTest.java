package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Unit;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.clock.CalendarTime;

/** A town decree (DeployAction, the govern panel's order): paid by the town's size, it changes the town's mood and population, then waits out its cooldown. */
class TownDecreeTest {

	@Test
	void decreeIsPaidChangesTheTownAndWaitsItsCooldown() {
		World world = GameFixture.playable(1);
		GameSettings.createDefault().applyTo(world); // happiness rule on
		Player me = world.getPlayerAt(0);
		Record food = world.getTerrain();
		Unit festival = Unit.create("festival", ByteValue.of(61));
		OrderedMap costs = new OrderedMap();
		costs.put(food, 200000); // per million people
		festival.setCosts(costs);
		festival.setCost(10); // mood +10
		festival.setUpkeep(-20); // population -20%
		festival.setMinTime(1000);
		festival.setMaxTime(3); // every third turn
		world.setDecree(festival);
		SnapshotData town = SnapshotData.create("city", "city");
		town.setPosition(PositionComponent.create(true, true));
		town.setDetection(DetectionComponent.create(1, 1, true, false));
		town.setCivilization(CivilizationComponent.create(EnhanceLevel.BASE, true, true, new Unit[] {festival}, 0, new OrderedMap(),
				0, 0, null, null, 0, 0, 0, 0, 0, false, 0, 0));
		Province land = world.getTiles().getItem(0);
		world.removePiece(land.getCivPiece()); // the fixture's plain town makes way for one that knows the decree
		Snapshot city = WorldFixture.place(world, 50, town, land);
		city.province.setPopulation(world, 5000);
		city.province.setLoyalty(50);
		me.setUnitBonus(food, 2500);

		DeployAction decree = DeployAction.create(me, world, null, city, festival);
		assertNotNull(decree);
		decree.process(world);

		assertEquals(1500, me.getUnitBonus(food)); // 5000 people x 200000 per million
		assertEquals(60, city.province.getLoyalty());
		assertEquals(4000, city.province.getPopulation());
		assertNull(DeployAction.create(me, world, null, city, festival)); // cooling down
		world.setClock(world.getClock().nextTurn(CalendarTime.of(2020, 1, 4)).nextTurn(CalendarTime.of(2020, 1, 7)).nextTurn(CalendarTime.of(2020, 1, 10)));
		assertNotNull(DeployAction.create(me, world, null, city, festival));
	}
}
