package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Declare War: the once-applied happiness change ("Happiness 1x") shows as a signed percent, with
 * no per-turn suffix; the per-turn penalty has its own row.
 */
class DeclareWarEffectTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private Locale locale;

	/** A proxy of the interface answering false, 0, null or a quiet proxy. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void happinessOnceShowsASignedPercent() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // a window toolkit, sounds and fonts, drawing nothing
		BootController.listenerFacade = quiet(ListenerFacade.class);
		Environment.DEFAULT.register(new StyledTextProviderBase() { // a styled text view, as the app loads it
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		World world = GameFixture.playable(3);
		world.getSettings().setShowGrid(Boolean.TRUE); // diplomacy on
		Player me = world.getPlayerAt(0);
		Player target = world.getPlayerAt(1);
		target.militaryState.setRelation(world.getPlayerAt(2), Stance.AT_WAR, false); // one enemy of the target: -10 (a new map's modifier)
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me : null);

		DeclareWarDialog dialog = new DeclareWarDialog(game, null);
		dialog.setNation(target); // as the command panel's Declare War shows it

		Field field = DeclareWarDialog.class.getDeclaredField("happinessValue");
		field.setAccessible(true);
		assertEquals("\u221210%", ((TurnCounter) field.get(dialog)).getText().toString());
	}
}
