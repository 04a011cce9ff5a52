package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** A town's improvements: building one (DisembarkOrder) and pulling it down again (EmbarkOrder). */
class TownImprovementTest {

	@Test
	void improvementIsBuiltInOwnTownAndCanBePulledDown() {
		World world = WorldFixture.empty();
		Province land = WorldFixture.row(world, 1)[0];
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		land.setOwner(me);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), land);
		Estate market = Estate.create("market", ByteValue.of(60)); // free to build and to pull down
		market.setCost(new OrderedMap());
		market.setFood(new OrderedMap());
		market.setProduce(new OrderedMap());
		world.setEstate(market);
		assertNull(DisembarkOrder.create(other, world, null, town, market)); // not their town

		DisembarkOrder build = DisembarkOrder.create(me, world, null, town, market);
		assertNotNull(build);
		build.process(world);
		assertTrue(town.province.hasUnit(market));

		EmbarkOrder pullDown = EmbarkOrder.create(me, world, null, town, market);
		assertNotNull(pullDown);
		pullDown.process(world);
		assertFalse(town.province.hasUnit(market));
	}
}
