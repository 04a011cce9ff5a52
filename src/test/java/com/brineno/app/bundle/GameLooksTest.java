package com.brineno.app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.tile.ScaleSettings;

/** A new game's load of the placeholder map (ModuleLoader.loadModule, whose cached part loader retains the realm's looks on the render thread): the improvements' looks stay loaded for Govern's town preview, their encoded data dropped. */
class GameLooksTest {

	private final SystemFacade clock = BootController.systemInfo;
	private final ContentLoader content = BootController.contentLoader;
	private final ListenerFacade facade = BootController.listenerFacade;
	private Object session;

	@AfterEach
	void restore() throws Exception {
		BootController.systemInfo = clock;
		BootController.contentLoader = content;
		BootController.listenerFacade = facade;
		GameFixture.restoreSession(session);
	}

	@Test
	void theMarketsLookStaysLoaded() throws Exception {
		session = GameFixture.installSession();
		SystemFacade background = GameFixture.systemClock();
		// the render thread's work runs at once
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(), new Class<?>[] {SystemFacade.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "runOnRenderThread": ((Worker) args[0]).execute(Long.MAX_VALUE); return null;
						case "waitForTasks":
						case "getPlatformCategory": return null;
						default: return method.invoke(background, args);
					}
				});
		BootController.listenerFacade = quiet(ListenerFacade.class); // sounds and fonts (Music2), playing nothing
		// the device's tiles, as large as the bitmap they are made from
		BootController.contentLoader = (ContentLoader) Proxy.newProxyInstance(ContentLoader.class.getClassLoader(), new Class<?>[] {ContentLoader.class},
				(proxy, method, args) -> method.getName().equals("createTile") ? tile((Bitmap) args[0]) : null);
		byte[] bundle;
		try (InputStream in = GameLooksTest.class.getResourceAsStream("/data/user/map/placeholder.aocb")) {
			bundle = in.readAllBytes();
		}
		Object[] loaded = new Object[1];
		ModuleLoader.getInstance().loadModule(new Callback() {
			@Override public void succeed(Object cookie) { loaded[0] = cookie; }
			@Override public void fail(Exception e) { throw new AssertionError(e); }
		}, new InputByteHandle(bundle));
		Realm realm = (Realm) loaded[0];

		assertEquals("market", realm.estate(0).getName());
		assertEquals(24, realm.estateLook(realm.estate(0)).getImage().getWidth()); // was 0: retained, then released at once
		assertNull(realm.estateLook(realm.estate(0)).getImage().getBytes()); // its encoded data dropped once retained (recycle)
	}

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
		}));
	}

	private static ScaleSettings tile(Bitmap bitmap) {
		return (ScaleSettings) Proxy.newProxyInstance(ScaleSettings.class.getClassLoader(), new Class<?>[] {ScaleSettings.class},
				(proxy, method, args) -> method.getName().equals("getWidth5") ? bitmap.getWidth5()
						: method.getName().equals("getHeight5") ? bitmap.getHeight5()
						: method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}
}
