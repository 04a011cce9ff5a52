package com.brineno.app.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.Updater;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.orders.DeclareWarOrder;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.gear.game.ai.Seat;

/** Saving a hotseat game between two seats' turns (GameSnapshot): the world, the sent orders, the open turn and the seats come back. */
class SavedGameTest {

	private static SystemFacade saved;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	@Test
	void gameSavedBetweenSeatsResumesWithSentOrdersAndOpenTurn() throws Exception {
		World world = GameFixture.playable(2);
		Player first = world.getPlayerAt(0);
		Player second = world.getPlayerAt(1);
		first.getMissions().addRecipient(second);
		Updater.startGame(world, GameFixture.START, true);
		// the first seat has sent its turn: a declaration of war
		OrderQueue sent = new OrderQueue(first);
		sent.add(DeclareWarOrder.create(world, first, second));
		world.getOrderQueues().setQueue(sent);
		KeyedList seats = new KeyedList(2L);
		seats.add(Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(1), 0).getPlayer());
		seats.add(Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(2), 1).getPlayer());
		GameSnapshot game = GameSnapshot.create(world, seats);
		game.setOrders(new OrderQueue(second)); // the second seat's turn is open

		GameSnapshot back = (GameSnapshot) GameSnapshot.SERIALIZER.copy(game);

		assertEquals(2, back.count());
		World w = back.getWorld();
		Player first2 = w.getPlayerByKey(first.getKey());
		Player second2 = w.getPlayerByKey(second.getKey());
		assertTrue(back.getOrders().matchesPlayer(second2));
		assertFalse(w.getOrderQueues().hasQueueFor(second2));
		OrderQueue queue = w.getOrderQueues().getQueueFor(first2);
		assertEquals(1, queue.size());
		queue.getOrder(0).execute(w);
		assertEquals(Stance.AT_WAR, first2.militaryState.getRelation(second2));
	}
}
