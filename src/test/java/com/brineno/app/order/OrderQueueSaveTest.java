package com.brineno.app.order;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.orders.ByteDataOrder;
import com.brineno.app.orders.CancelRelationOrder;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.NamedOrder;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** A player's sent turn (OrderQueue.SERIALIZER, as stored in the game and passed between seats): each order comes back as its own kind, with its turn and data. */
class OrderQueueSaveTest {

	@Test
	void ordersOfEachKindComeBackInTurnOrder() throws Exception {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 2);
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		row[0].setOwner(me);
		Snapshot town = WorldFixture.place(world, 7, WorldFixture.settlement(false, 0), row[0]);
		GameClock clock = GameClock.start(CalendarTime.of(2020, 1, 1));
		clock.goLive(null);
		world.setClock(clock.nextTurn(null)); // turn 2
		me.militaryState.setRelation(other, Stance.ALLIANCE, false); // an alliance to cancel
		OrderQueue queue = new OrderQueue(me);
		queue.add(DeclareWarOrder.create(world, me, other));
		queue.add(NamedOrder.create(world, town, "New Haven")); // written with its own stream version
		queue.add(CancelRelationOrder.create(world, me, other));
		queue.add(ByteDataOrder.create(world, me, new byte[] {1, 2, 3}));

		OrderQueue back = (OrderQueue) OrderQueue.SERIALIZER.deserialize(OrderQueue.SERIALIZER.serialize(queue));

		assertTrue(back.matchesPlayer(me));
		assertEquals(4, back.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(queue.getOrder(i).getClass(), back.getOrder(i).getClass());
			assertEquals(2L, back.getOrder(i).getId());
		}
		assertEquals("New Haven", ((NamedOrder) back.getOrder(1)).getName());
		assertEquals(other, ((CancelRelationOrder) back.getOrder(2)).getTargetNation(world));
		assertArrayEquals(new byte[] {1, 2, 3}, ((ByteDataOrder) back.getOrder(3)).getData());
	}
}
