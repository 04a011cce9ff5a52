package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The Declare War dialog's confirm button closes the dialog and declares war on the nation it asked about. */
class DeclareWarConfirmTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private Locale locale;

	/** A proxy of the interface answering the given object to the named call, and to the others false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type, String name, Object answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return method.getName().equals(name) ? answer : r == boolean.class ? Boolean.FALSE
				: r == int.class ? 0 : r == float.class ? 0f : r.isInterface() ? quiet(r, "", null) : null;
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
	void confirmingDeclaresWarOnTheNationAsked() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Player enemy = world.getPlayerAt(1);
		// a window toolkit, sounds and fonts (Music2) and a styled text view, as the app loads them, drawing nothing
		ToolkitHolder.setInstance(quiet(Toolkit.class, "", null));
		BootController.listenerFacade = quiet(ListenerFacade.class, "", null);
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me : null);
		List<Player> declared = new ArrayList<>();
		DeclareWarListener screen = new DeclareWarListener() {
			@Override
			public void setNation(Player nation) {
				declared.add(nation);
			}

			@Override
			public void perform() {
			}
		};
		DeclareWarDialog dialog = new DeclareWarDialog(game, screen);
		dialog.setNation(enemy);

		new DeclareWarConfirmAction(dialog, screen).start(); // the Declare War button
		assertEquals(List.of(enemy), declared);
	}
}
