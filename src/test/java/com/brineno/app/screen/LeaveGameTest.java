package com.brineno.app.screen;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import sun.misc.Unsafe;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.gear.game.menu.FlowScreen;

/**
 * The pause button (the nation panel's game options view): its dialog's Leave Game reaches the panel's
 * listener as onOpen (NationOptionsPanel's DetailAction), which leaves the play screen (endStage).
 */
class LeaveGameTest {

	/** What the session throws once the screen asks it where to go on leaving. */
	private static final class Left extends RuntimeException {
	}

	@Test
	void leaveGameLeavesThePlayScreen() throws Exception {
		Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		PlayScreen screen = (PlayScreen) ((Unsafe) unsafe.get(null)).allocateInstance(PlayScreen.class);
		Field session = FlowScreen.class.getDeclaredField("session");
		session.setAccessible(true);
		session.set(screen, Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] {GameSession.class},
				(proxy, method, args) -> {
					throw new Left();
				}));

		assertThrows(Left.class, () -> new MapOverlayListener(screen).onOpen());
	}
}
