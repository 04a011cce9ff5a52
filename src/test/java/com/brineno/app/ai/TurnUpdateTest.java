package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.DeclareWar;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;

/** One turn of play (Updater.runTurn): a player's queued order becomes an event applied to a copy of the world; the nations of a new map know each other from the start (scanning off). */
class TurnUpdateTest {

	private static Stance relation(World world, Player a, Player b) {
		return world.getPlayerByKey(a.getKey()).militaryState.getRelation(world.getPlayerByKey(b.getKey()));
	}

	@Test
	void declarationOfWarQueuedInTurnOneIsAppliedToTheNextTurnsWorld() throws Exception {
		World world = GameFixture.playable(2);
		Player a = world.getPlayerAt(0);
		Player b = world.getPlayerAt(1);
		Updater.startGame(world, GameFixture.START, true);

		OrderQueue queue = new OrderQueue(a);
		queue.add(DeclareWarOrder.create(world, a, b));
		OrderQueueList input = new OrderQueueList(2);
		input.setQueue(queue);
		World next = Updater.runTurn(false, world, GameFixture.START, input, new Scoreboard(), null);

		assertEquals(Stance.NEUTRAL, relation(world, a, b)); // the source world is left as it was
		boolean declared = false;
		for (Message event : next.getEvents()) {
			declared |= event instanceof DeclareWar;
		}
		assertTrue(declared);
		assertEquals(2L, next.getState().getTurn()); // the last event carries the next turn
		next.applyEvents();
		assertEquals(Stance.AT_WAR, relation(next, a, b));
		assertEquals(Stance.AT_WAR, relation(next, b, a));
	}
}
