package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.InputStream;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.ui.dialog.MapSelectionLayer;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.ByteArrayInput;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.LimitedReader;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** Govern's town preview (ui.dialog.MapSelectionLayer) on the placeholder map: the marker of an improvement the town can build is drawn (filled) and leaves the canvas as it found it. */
class GovernPreviewTest {

	private static SystemFacade saved;
	private static Toolkit toolkit;
	private static Locale locale;
	private static ListenerFacade sounds;
	private Object replaced;

	@BeforeAll
	static void clock() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		sounds = BootController.listenerFacade;
		BootController.listenerFacade = stub(ListenerFacade.class); // sounds and fonts (Music2), playing nothing
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		ToolkitHolder.setInstance(toolkit);
		GameFixture.swapDefaultLocale(locale);
		BootController.listenerFacade = sounds;
	}

	@AfterEach
	void leaveSession() throws Exception {
		GameFixture.restoreSession(replaced);
	}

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

	@Test
	void theImprovementMarkerIsFilledAndTheCanvasRestored() throws Exception {
		replaced = GameFixture.installSession(); // the user's preferences: settlement info on
		((Settings) BrineNoApp.getSettings().getCallback()).setSettlementNames(false); // no font here
		byte[] bundle;
		try (InputStream in = GovernPreviewTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		// read as ModuleLoader.loadBundle does (BUNDLE mode), with the part loader's hand-over to the
		// render thread off (no render thread runs here)
		Object[] loaded = new Object[2];
		Class<?> mode = Class.forName("com.brineno.app.bundle.BundleMode");
		java.lang.reflect.Field bundleMode = mode.getField("BUNDLE");
		bundleMode.setAccessible(true);
		java.lang.reflect.Constructor<?> parts = Class.forName("com.brineno.app.bundle.PartLoader").getDeclaredConstructor(ModuleLoader.class,
				mode, com.elvovex.lib.a.d.values.ByteValue.class, Callback.class, boolean.class, boolean.class);
		parts.setAccessible(true);
		ByteReader.wrap(LimitedReader.create(BufferedStreamReader.create(new ByteArrayInput(bundle)), Integer.MAX_VALUE))
				.accept((com.elvovex.lib.io.Listener) parts.newInstance(ModuleLoader.getInstance(), bundleMode.get(null), null, new Callback() {
					@Override public void succeed(Object cookie) { loaded[0] = cookie; }
					@Override public void fail(Exception e) { loaded[1] = e; }
				}, false, false));
		assertNull(loaded[1]);
		Campaign campaign = (Campaign) loaded[0];
		World world = campaign.getScenario(0).getGame();
		GameSession session = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] {GameSession.class},
				(proxy, method, args) -> method.getName().equals("getSettings") ? campaign.getSettings()
						: method.getName().equals("getWorld") ? world : null);
		MapSelectionLayer preview = new MapSelectionLayer(session, null);
		preview.setSelectedUnit(world.getTiles().getItem(0).getCivPiece());

		CanvasRecorder canvas = new CanvasRecorder();
		preview.render(canvas);

		assertFalse(canvas.triangles.isEmpty()); // the octagon and bands are filled
		assertThrows(IndexOutOfBoundsException.class, canvas::popTransform); // every transform pushed was popped: none is left to pop
	}
}
