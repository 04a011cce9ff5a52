package com.brineno.app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy2.InfoPanel;
import com.brineno.app.ui.dialog.IncomePage;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.ui.widget.layout.TweenFrame;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.gear.game.menu.ButtonBar;
import com.elvovex.lib.gear.game.menu.FlowScreen;
import com.elvovex.lib.gear.game.menu.PanelBase;
import com.elvovex.lib.gear.state.StatePlay;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Auto-play of the turn's events stops when the Income page comes up (PlayScreen.onHide): the
 * event bar stays up, auto-play is switched off and disabled, and its play button plays on.
 */
class IncomeStopsAutoPlayTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final SystemFacade system = BootController.systemInfo;

	@AfterEach
	void restore() {
		ToolkitHolder.setInstance(toolkit);
		BootController.systemInfo = system;
	}

	/** A proxy answering the named values, else false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type, Object... answers) {
		List<Object> named = List.of(answers);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			int i = named.indexOf(method.getName());
			Class<?> r = method.getReturnType();
			return i >= 0 ? named.get(i + 1) : r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == float.class ? 0f
					: r.isInterface() ? quiet(r) : null;
		}));
	}

	private static Object allocate(Class<?> type) throws Exception {
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		return unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), type);
	}

	private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	void incomePageStopsAutoPlayAndKeepsTheEventBar() throws Exception {
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // the window toolkit, drawing nothing
		BootController.systemInfo = GameFixture.systemClock();
		Object game = GameFixture.restoreSession(quiet(Session.class)); // music off (volume 0)
		try {
			// the event bar as the play screen shows it: on the front, auto-play on
			InfoPanel bar = (InfoPanel) allocate(InfoPanel.class);
			Handle[] buttons = { new Handle(), new Handle(), new Handle(), new Handle() };
			set(ButtonBar.class, bar, "slots", new int[] { 3, 0, 2, 5, 6 });
			for (int i = 0; i < 4; i++) {
				set(ButtonBar.class, bar, "button" + i, buttons[i]);
			}
			set(ButtonBar.class, bar, "idleIcon", quiet(Surface.class));
			set(ButtonBar.class, bar, "activeIcon", quiet(Surface.class));
			FlipView view = (FlipView) allocate(FlipView.class); // shows the bar (not flipped), its content null
			set(PanelBase.class, bar, "view", view);
			bar.setToggled(true);

			// the play screen replaying events, the Income page on its background
			PlayScreen screen = (PlayScreen) allocate(PlayScreen.class);
			set(FlowScreen.class, screen, "session", quiet(GameSession.class, "getRevision", -1, "getState", GameState.ENTRY));
			set(FlowScreen.class, screen, "lastStatus", GameState.ENTRY);
			set(StatePlay.class, screen, "lastTick", Long.MAX_VALUE);
			TweenFrame background = (TweenFrame) allocate(TweenFrame.class);
			set(TweenFrame.class, background, "stack", new ArrayList<>(List.of(allocate(IncomePage.class))));
			set(FlowScreen.class, screen, "background", background);
			set(PlayScreen.class, screen, "progressView", bar);
			set(PlayScreen.class, screen, "dirty", true);
			screen.state = EntryState.ENTRY_EVENT;

			screen.onHide();

			assertFalse(bar.isToggled());
			assertFalse(view.isFlipped(), "the event bar was hidden");
			assertEquals(Enablement.ENABLED, buttons[0].getState()); // play
			assertEquals(Enablement.DISABLED, buttons[3].getState()); // auto-play
		} finally {
			GameFixture.restoreSession(game);
		}
	}
}
