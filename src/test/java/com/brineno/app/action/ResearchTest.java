package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** Research: choosing a topic (BuildingCommand) whose requirements are known, and its completion in the turn update (RepairEvent, then GrowthEvent) once enough points are collected. */
class ResearchTest {

	private static BuildingType tech(World world, int key, int cost, BuildingType... requires) {
		BuildingType tech = BuildingType.createWithKey("tech" + key, ByteValue.of(key));
		OrderedMap expenses = new OrderedMap();
		expenses.put(world.getTerrain(), cost);
		tech.setExpenses(expenses);
		tech.setRequirements(requires);
		world.setInvent(tech);
		return tech;
	}

	@Test
	void chosenTopicIsLearnedOnceItsCostIsCollected() {
		World world = GameFixture.playable(1);
		Player me = world.getPlayerAt(0);
		BuildingType writing = tech(world, 1, 100);
		BuildingType law = tech(world, 2, 100, writing);

		assertNull(BuildingCommand.create(me, world, null, me, law)); // needs writing first
		BuildingCommand choose = BuildingCommand.create(me, world, null, me, writing);
		assertNotNull(choose);
		choose.process(world);
		assertSame(writing, me.getResearch());

		me.setUnitCount(100);
		RepairEvent.create(me).process(world);
		GrowthEvent.create().process(world);

		assertTrue(me.hasResearched(writing));
		assertNull(me.getResearch());
		assertEquals(0, me.getUnitCount());
		assertNotNull(BuildingCommand.create(me, world, null, me, law));
	}
}
