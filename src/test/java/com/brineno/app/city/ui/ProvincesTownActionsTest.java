package com.brineno.app.city.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.Updater;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.map.Province;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * The nation screen's Provinces tab: a settlement row's action button shows the town actions
 * (PieceActionPanel.setPiece) for a town of the placeholder map, whose inauguration, money and
 * fertility buttons read the three predefined decrees (keys 1-3) the map holds.
 */
class ProvincesTownActionsTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final SystemFacade clock = BootController.systemInfo;
	private Locale locale;
	private Object session;

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	/** Collects what a load reports. */
	private static final class Result extends Callback {
		Object value;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
		}
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.systemInfo = clock;
		GameFixture.swapDefaultLocale(locale);
		GameFixture.restoreSession(session);
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void set(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	private static Object allocate(Class<?> type) throws Exception {
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		return unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), type);
	}

	@Test
	void aTownRowsActionShowsTheThreeTownActions() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.systemInfo = GameFixture.systemClock();
		session = GameFixture.installSession();
		byte[] bundle;
		try (InputStream in = ProvincesTownActionsTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Result loaded = new Result(); // a new game on the placeholder, as NewGameTask starts it
		ModuleLoader.getInstance().loadBundleScenario(loaded, new InputByteHandle(bundle), ByteValue.of(1));
		Scenario scenario = (Scenario) loaded.value;
		World world = World.create(scenario, null, scenario.getName(), null, null, GameSettings.loadSettings(scenario), null);
		Updater.setupGame(world, GameFixture.START, SeededRandom.create());
		Updater.assignNation(world, UserId.create(UserType.PEER, 7), world.getPlayerAt(0));
		Updater.startGame(world, GameFixture.START);
		Snapshot town = null; // the player's own town, as the Provinces tab lists it
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			Province where = world.getTiles().getItem(i);
			if (world.getPlayerAt(0).equals(where.getOwner())) {
				town = where.getCivPiece();
			}
		}

		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : null);
		// the Provinces tab's manage view (NationScreen: PIECE_CIV), less its skin's icons and popups
		PieceActionPanel panel = (PieceActionPanel) allocate(PieceActionPanel.class);
		set(panel, "pieceType", PieceFilter.PIECE_CIV);
		set(panel, "game", game);
		for (String part : new String[] { "selectLabel", "civActions", "movActions", "outActions" }) {
			set(panel, part, UiFactory.newHorizontalStrip());
		}
		for (String button : new String[] { "inaugurationButton", "festivalButton", "distributeButton" }) {
			set(panel, button, new HighlightCheckbox(button));
		}
		panel.setPiece(town); // SettlementManageListener.onPieceAction

		for (String button : new String[] { "inaugurationButton", "festivalButton", "distributeButton" }) {
			assertEquals(Enablement.ENABLED, ((Handle) field(panel, button)).getState(), button);
		}
	}
}
