package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.Expedition;
import com.brineno.app.map.Province;
import com.brineno.app.orders.StaticRelationOrder;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

/** Offers put to a nation in the turn update (Expedition, an Inquiry), accepted by the player (StaticRelationOrder) when they can be paid: a research topic is learned at once, hired troops are placed. */
class InquiryOfferTest {

	@Test
	void acceptedOfferIsPaidAndTeachesTheTopic() {
		World world = GameFixture.playable(1);
		Player me = world.getPlayerAt(0);
		Record food = world.getTerrain();
		BuildingType tech = BuildingType.createWithKey("tech", ByteValue.of(1));
		OrderedMap expenses = new OrderedMap();
		expenses.put(food, 100);
		tech.setExpenses(expenses);
		world.setInvent(tech);
		Expedition offer = Expedition.create(world, me, EventType.ACQUIRE_RESEARCH,
				Order.create(null, 0, food, 60, tech, 0, 0, null, null, null, null, null, null));
		offer.process(world);
		Inquiry inquiry = (Inquiry) me.getStats().find(offer.getView());
		me.setUnitBonus(food, 50);

		assertNull(StaticRelationOrder.create(world, inquiry, me, true).resolve(me, world, null)); // cannot pay
		me.setUnitBonus(food, 200);
		StaticRelationOrder.create(world, inquiry, me, true).resolve(me, world, null).process(world);

		assertEquals(140, me.getUnitBonus(food));
		assertTrue(me.hasResearched(tech));
	}

	@Test
	void acceptedTroopOfferPlacesTheTroops() {
		World world = GameFixture.playable(1);
		Player me = world.getPlayerAt(0);
		Record food = world.getTerrain();
		SnapshotData troop = WorldFixture.army(1);
		troop.setKey(ByteValue.of(41));
		world.setPieces(troop);
		Province home = world.getTiles().getItem(0);
		ByteValue id = world.getNextArmyId();
		Expedition offer = Expedition.create(world, me, EventType.ACQUIRE_TROOPS,
				Order.create(null, 0, food, 30, null, 0, 0, null, troop, id, home, null, null));
		offer.process(world);
		me.setUnitBonus(food, 100);

		StaticRelationOrder.create(world, (Inquiry) me.getStats().find(offer.getView()), me, true).resolve(me, world, null).process(world);

		assertEquals(70, me.getUnitBonus(food));
		Snapshot hired = world.getPieceListByKey(id);
		assertSame(home, hired.map.getLocation());
		assertSame(me, hired.ownership.getOwner());
	}
}
