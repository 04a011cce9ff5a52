package com.brineno.app.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.action.FlagAction;
import com.brineno.app.ai.Ai;
import com.brineno.app.ai.Updater;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.util.Store;

/** A player's turn at the controls (GameController and its input recorder): the event bar plays the turn's events, orders show at once on the player's copy, and undo takes them back. */
class PlayerInputTest {

	private static SystemFacade saved;
	private static Object session;

	@BeforeAll
	static void app() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession();
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.restoreSession(session);
	}

	private static Stance relation(World world, Player a, Player b) {
		return world.getPlayerByKey(a.getKey()).militaryState.getRelation(world.getPlayerByKey(b.getKey()));
	}

	/**
	 * Plays the turn's events as the event bar does (PlayScreen.processEvents): an event the filter
	 * skips is applied at once, a shown one when the screen flushes it (flushDirty) before the next;
	 * collects the shown events and returns whether the last one shown still waits for its flush.
	 */
	private static boolean playEvents(GameController game, List<Message> shown) {
		ActionHandler input = game.getHandler();
		boolean dirty = false;
		while (input.isEditable()) {
			if (dirty) {
				assertTrue(input.isReadOnly());
			}
			input.refresh();
			input.isPaused();
			Order ref = input.getInputHistory().peek();
			dirty = EventRules.isAllowed(game.getCurrentWorld(), game.getCurrentState(), ref);
			if (dirty) {
				shown.add(((EventRefOrder) ref).getEvent(game.getCurrentWorld()));
			} else {
				input.isReadOnly();
			}
		}
		return dirty;
	}

	@Test
	void theEventBarShowsNoFlagActionOfTheAisTurn() throws Exception {
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		world.getPlayerAt(1).setAccount(AiLevel.NORMAL.getKey());
		Updater.startGame(world, GameFixture.START, true);
		World next = Updater.runTurn(false, world, GameFixture.START, Ai.runAllAi(Ai.cancelFlag, world, new Scoreboard(), false, null, null), new Scoreboard(), null);
		boolean flagged = false;
		for (Message event : next.getEvents()) {
			flagged |= event instanceof FlagAction;
		}
		assertTrue(flagged); // the AI set its ready flag this turn

		List<Message> shown = new ArrayList<>();
		playEvents(new GameController(next, new OrderQueue(me), true, true, null), shown);
		assertFalse(shown.isEmpty());
		for (Message event : shown) {
			assertFalse(event instanceof FlagAction, "shown: " + event);
		}
	}

	@Test
	void theOrderGivenWhenTheEventsRunOutIsAppliedOnce() throws Exception {
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Updater.startGame(world, GameFixture.START, true);
		GameController game = new GameController(world, new OrderQueue(me), true, true, null);
		ActionHandler input = game.getHandler();

		boolean dirty = playEvents(game, new ArrayList<>());
		// order entry opens; on an unlicensed first turn the screen switches the flag off (PlayScreen.entryStage)
		input.setActive(false);
		assertTrue(input.isBusy());
		// then the screen flushes the last event it showed, if one waits
		assertTrue(!dirty || input.isReadOnly());
	}

	@Test
	void orderShowsOnThePlayersCopyAndUndoTakesItBack() throws Exception {
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Player other = world.getPlayerAt(1);
		me.getMissions().addRecipient(other);
		Updater.startGame(world, GameFixture.START, true);

		GameController game = new GameController(world, new OrderQueue(me), true, true, null);
		ActionHandler input = game.getHandler();
		while (input.isEditable()) { // the turn's events are shown first
			input.refresh();
			input.isBusy();
		}
		assertFalse(input.hasChanges());

		input.finishTurn(other); // the diplomacy panel's declaration of war
		assertTrue(input.isBusy());
		assertTrue(input.hasChanges());
		assertEquals(Stance.AT_WAR, relation(game.getCurrentWorld(), me, other));
		assertEquals(Stance.NEUTRAL, relation(world, me, other));

		boolean[] done = new boolean[1];
		input.undo(new Task() {
			@Override
			public void complete() {
				done[0] = true;
			}
		}, false);
		assertTrue(done[0]);
		assertFalse(input.hasChanges());
		assertEquals(Stance.NEUTRAL, relation(game.getCurrentWorld(), me, other));
	}

	@Test
	void aNewTurnsControlsShowThatTurnsWorld() throws Exception {
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Updater.startGame(world, GameFixture.START, true);
		Store setup = new Store(World.registry.serialize(world)); // the session packs its world once, at setup
		me.setGold(777); // turns later

		GameController game = new GameController(world, new OrderQueue(me), true, true, setup);

		assertEquals(777, game.getCurrentWorld().getPlayerByKey(me.getKey()).getGold());
	}
}
