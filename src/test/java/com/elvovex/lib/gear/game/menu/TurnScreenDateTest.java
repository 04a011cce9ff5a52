package com.elvovex.lib.gear.game.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.ai.Updater;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.GameController;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The play screen's turn panel (TurnScreen): once a turn has ended and its events are played, the date shown is the world's new date. */
class TurnScreenDateTest {

	@Test
	void afterTheTurnsEventsTheLabelShowsTheAdvancedDate() throws Exception {
		SystemFacade saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		Object settings = GameFixture.installSession();
		Locale locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		Toolkit toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
		try {
			World world = GameFixture.playable(2);
			Updater.startGame(world, GameFixture.START, true);
			OrderQueue mine = new OrderQueue(world.getPlayerAt(0));
			OrderQueueList input = new OrderQueueList(2);
			input.setQueue(mine);
			World next = Updater.runTurn(false, world, GameFixture.START, input, new Scoreboard(), null); // End Turn
			GameController turn = new GameController(next, new OrderQueue(next.getPlayerAt(0)), true, true, null);
			// the session reads the world the player's controls replay the events into
			GameScreen2 session = new GameScreen2(null, GameSnapshot.create(turn.getCurrentWorld(), new KeyedList(2L)), null);
			TurnScreen screen = new TurnScreen(null, true, null, 1f) {
				@Override
				protected LegacyGameSession getStyle() {
					return session;
				}

				@Override
				public void setPlayerTurn(boolean value) {
				}
			};
			TextValue title = labels(screen);
			screen.onAnimate(0);
			String before = title.getText().toString();

			ActionHandler events = turn.getHandler();
			while (events.isEditable()) { // the event bar plays the turn's events
				events.refresh();
				events.isBusy();
			}
			screen.onAnimate(0);

			assertEquals(turn.getCurrentWorld().getTiles().getDate().toString(), title.getText().toString());
			assertNotEquals(before, title.getText().toString());
		} finally {
			ToolkitHolder.setInstance(toolkit);
			GameFixture.swapDefaultLocale(locale);
			GameFixture.restoreSession(settings);
			BootController.systemInfo = saved;
		}
	}

	/** Gives the panel the labels its content would hold (the content needs the skin); returns the title label. */
	private static TextValue labels(TurnScreen screen) throws Exception {
		Ticker model = stub(Ticker.class);
		TextValue title = null;
		for (String name : new String[] {"titleLabel", "subtitleLabel", "valueLabel", "countLabel"}) {
			Field f = TurnScreen.class.getDeclaredField(name);
			f.setAccessible(true);
			TextValue label = new TextValue(model);
			f.set(screen, label);
			if (title == null) {
				title = label;
			}
		}
		return title;
	}

	/** An interface whose methods do nothing: interfaces they return are such stubs too, other results null, 0 or false. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (r.isInterface()) {
				return stub(r);
			}
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});
	}
}
