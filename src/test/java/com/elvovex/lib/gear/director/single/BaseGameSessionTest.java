package com.elvovex.lib.gear.director.single;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.game.world.action.QuitAlter;

/** The screen drains the pending saves while there are any (FlowScreen.handleStatus): each is taken once, oldest first. */
@SuppressWarnings("deprecation")
class BaseGameSessionTest {

	private static <T> T make(Class<T> type, Class<?>[] params, Object... args) throws Exception {
		Constructor<T> c = type.getDeclaredConstructor(params);
		c.setAccessible(true);
		return c.newInstance(args);
	}

	@Test
	void eachPendingSaveIsTakenOnceOldestFirst() throws Exception {
		BaseGameSession session = make(GameScreen.class, new Class<?>[] { Realm.class }, (Object) null);
		Alter first = make(QuitAlter.class, new Class<?>[0]);
		Alter second = make(QuitAlter.class, new Class<?>[0]);
		session.createHome(first);
		session.createHome(second);

		assertSame(first, session.takePendingSave());
		assertSame(second, session.takePendingSave());
		assertFalse(session.hasPendingSave());
	}

}
