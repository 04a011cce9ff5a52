package com.brineno.app.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.input.GameController;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.game.ai.Seat;

/** Hotseat turn passing (GameScreen2): each seat in turn gets the controls until it has sent its orders; once all have, no seat is left and the turn can run. */
class HotseatTurnTest {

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
	void controlsPassFromSeatToSeatUntilAllHaveSent() throws Exception {
		World world = GameFixture.playable(2);
		KeyedList seats = new KeyedList(2L);
		for (int i = 0; i < 2; i++) {
			Account seat = Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(i + 1), i).getPlayer();
			seats.add(seat);
			world.getPlayerAt(i).setAccount(seat.getUser());
		}
		Updater.startGame(world, GameFixture.START, true);
		GameSnapshot game = GameSnapshot.create(world, seats);
		GameScreen2 screen = new GameScreen2(null, game, null);

		GameController first = screen.findSavedGame();
		assertEquals(world.getPlayerAt(0).getKey(), first.getCurrentState().getKey());
		assertEquals(first.getCurrentState().getKey(), screen.findSavedGame().getCurrentState().getKey()); // until it sends
		world.getOrderQueues().setQueue(first.getHandler().getInputHistory()); // the first seat sends its turn
		GameController second = screen.findSavedGame();
		assertEquals(world.getPlayerAt(1).getKey(), second.getCurrentState().getKey());
		world.getOrderQueues().setQueue(second.getHandler().getInputHistory());
		assertNull(screen.findSavedGame()); // all seats have sent: the turn runs
	}
}
