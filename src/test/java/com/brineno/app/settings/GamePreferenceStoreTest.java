package com.brineno.app.settings;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brineno.app.rules.service.Settings;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DebugTools;
import com.elvovex.lib.boot.control.DeviceFeatures;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ResolverFile;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.gear.app.main.AbstractSettings;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.locale.Locale;

/** A game preference switched off on the settings page (Settlement Info) is in the settings file at once: settings read anew from it (the next start) have it off. */
class GamePreferenceStoreTest {

	private static SystemFacade savedSystem;
	private static DisplayFacade savedDisplay;
	private static DebugTools savedTools;
	private static com.elvovex.lib.boot.plaf.Platform savedPlaf;
	private Object replaced;

	@TempDir
	Path dir;

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
	}

	/** Answers nothing: null, false or 0. */
	private static Object nothing(Object proxy, Method method, Object[] args) {
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	/** The user's settings as the app reads them from the store (defaults where it holds nothing). */
	private static Settings read(StoredResource stored, TypedProperties data) throws Exception {
		Constructor<Settings> c = Settings.class.getDeclaredConstructor();
		c.setAccessible(true);
		Settings settings = c.newInstance();
		Method read = AbstractSettings.class.getDeclaredMethod("readSettings", StoredResource.class, Locale[].class, TypedProperties.class);
		read.setAccessible(true);
		read.invoke(settings, stored, new Locale[0], data);
		return settings;
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	/** A Linux desktop, as RestoreDefaultsTest sets it up. */
	@BeforeAll
	static void desktop() throws Exception {
		savedSystem = BootController.systemInfo;
		savedDisplay = BootController.displayFacade;
		savedTools = BootController.debugTools;
		savedPlaf = (com.elvovex.lib.boot.plaf.Platform) plafField().get(null);
		BuildConfig build = new BuildConfig(null, null, false, null, "Game", "test.pack", null, "http://app.example", null, null);
		DeviceFeatures features = proxy(DeviceFeatures.class, GamePreferenceStoreTest::nothing);
		BootController.systemInfo = proxy(SystemFacade.class, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getTime": return System.currentTimeMillis();
				case "getBuildConfig": return build;
				case "getFeatures": return features;
				case "getPlatform": return Platform.DESKTOP_LINUX;
				case "getPlatformCategory": return PlatformCategory.DESKTOP;
				case "getLogger": return Logger2.NULL_LOGGER;
				default: return nothing(proxy, method, args);
			}
		});
		BootController.displayFacade = proxy(DisplayFacade.class, GamePreferenceStoreTest::nothing);
		BootController.debugTools = proxy(DebugTools.class, GamePreferenceStoreTest::nothing);
		BootController.setPlaf(proxy(com.elvovex.lib.boot.plaf.Platform.class, GamePreferenceStoreTest::nothing));
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, savedPlaf);
		BootController.systemInfo = savedSystem;
		BootController.displayFacade = savedDisplay;
		BootController.debugTools = savedTools;
	}

	@AfterEach
	void leaveSession() throws Exception {
		GameFixture.restoreSession(replaced);
	}

	@Test
	void settlementInfoOffIsStoredAtOnce() throws Exception {
		StoredResource stored = new ResolverFile(false, null, dir.resolve("cnf_user.pref").toString(), null, false);
		Settings settings = read(stored, null);
		replaced = GameFixture.restoreSession(proxy(Session.class, (proxy, method, args) ->
				method.getName().equals("getCallback") ? settings : nothing(proxy, method, args)));

		Toggle box = new Toggle(proxy(ToggleView.class, GamePreferenceStoreTest::nothing)); // unchecked
		new SettlementInfoHandler(null, box).onRelease();

		assertFalse(read(stored, TypedProperties.load(stored)).isSettlementInfo());
	}
}
