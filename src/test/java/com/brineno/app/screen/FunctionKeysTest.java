package com.brineno.app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy2.MainTabPanel;
import com.brineno.app.diplomacy2.TabSelector;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * F1-F4 on the play board (MapInputHandler's onFunctionKey 1-4) open the tab bar's panels 1-4 in
 * its item order (nation, messages, world, goals), as the manual's "Open panels 1-4" says; while
 * the turn's events play the tab bar is hidden and the keys open nothing.
 */
class FunctionKeysTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();

	@AfterEach
	void restore() {
		ToolkitHolder.setInstance(toolkit);
	}

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r.isInterface() ? quiet(r) : null;
		}));
	}

	@Test
	void functionKeysOpenTheTabBarsPanels() throws Exception {
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // the window toolkit, drawing nothing
		List<String> opened = new ArrayList<>();
		TabSelector tabs = (TabSelector) Proxy.newProxyInstance(TabSelector.class.getClassLoader(), new Class<?>[] { TabSelector.class },
				(proxy, method, args) -> opened.add(method.getName()));
		// the play screen's fields the board reads (its panels need a running game to be built)
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		PlayScreen screen = (PlayScreen) unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), PlayScreen.class);
		screen.mapOverlay = new MainTabPanel(tabs);
		BoardListener board = new BoardListener(screen, null);

		screen.state = EntryState.ENTRY_EVENT;
		board.onFunctionKey(1);
		screen.state = EntryState.ENTRY_INPUT;
		for (int key = 1; key <= 5; key++) {
			board.onFunctionKey(key);
		}
		assertEquals(List.of("showNationTab", "showMessagesTab", "showWorldTab", "showGoalsTab"), opened);
	}
}
