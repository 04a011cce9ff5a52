package com.elvovex.lib.gear.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DebugTools;
import com.elvovex.lib.boot.control.DeviceFeatures;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.control.tool.layout.display.FrameLimiter;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ResolverFile;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.gear.app.main.AbstractSettings;
import com.elvovex.lib.locale.Locale;

/**
 * The settings file (cnf_user.pref) through the settings page's Restore Defaults (Reset, confirmed),
 * the login dialog's credentials and the tutorial flags, which store what they set and keep the rest.
 */
class RestoreDefaultsTest {

	private static SystemFacade savedSystem;
	private static DisplayFacade savedDisplay;
	private static DebugTools savedTools;
	private static com.elvovex.lib.boot.plaf.Platform savedPlaf;

	@TempDir
	Path dir;
	private StoredResource stored;
	private Settings settings;

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
	}

	/** Answers nothing: null, false or 0. */
	private static Object nothing(Object proxy, Method method, Object[] args) {
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	/** A Linux desktop without high frame rates: the default Target FPS is 30. */
	@BeforeAll
	static void desktop() throws Exception {
		savedSystem = BootController.systemInfo;
		savedDisplay = BootController.displayFacade;
		savedTools = BootController.debugTools;
		savedPlaf = (com.elvovex.lib.boot.plaf.Platform) plafField().get(null);
		BuildConfig build = new BuildConfig(null, null, false, null, "Game", "test.pack", null, "http://app.example", null, null);
		DeviceFeatures features = proxy(DeviceFeatures.class, RestoreDefaultsTest::nothing);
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
		BootController.displayFacade = proxy(DisplayFacade.class, RestoreDefaultsTest::nothing);
		BootController.debugTools = proxy(DebugTools.class, RestoreDefaultsTest::nothing);
		BootController.setPlaf(proxy(com.elvovex.lib.boot.plaf.Platform.class, RestoreDefaultsTest::nothing));
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, savedPlaf);
		BootController.systemInfo = savedSystem;
		BootController.displayFacade = savedDisplay;
		BootController.debugTools = savedTools;
	}

	/** The user's settings as the app reads them from the file, with Target FPS set to 60 on the page. */
	@BeforeEach
	void load() throws Exception {
		stored = new ResolverFile(false, null, dir.resolve("cnf_user.pref").toString(), null, false);
		Constructor<Settings> c = Settings.class.getDeclaredConstructor();
		c.setAccessible(true);
		settings = c.newInstance();
		Method read = AbstractSettings.class.getDeclaredMethod("readSettings", StoredResource.class, Locale[].class, TypedProperties.class);
		read.setAccessible(true);
		read.invoke(settings, stored, new Locale[0], null);
		settings.setFont(new FrameLimiter(60));
		assertEquals("60", stored().get("targeted_fps", (String) null));
	}

	private TypedProperties stored() throws Exception {
		return TypedProperties.load(stored);
	}

	@Test
	void confirmedResetWritesTheDefaultsAndRefreshesThePage() throws Exception {
		SettingsPanel page = new SettingsPanel(null);
		int[] refreshed = {0};
		page.setChangeListener(() -> refreshed[0]++);

		new ResetConfirmListener(new ResetSettingsAction(page, settings)).onResult(0);

		assertEquals(30, settings.getFont().getFps());
		assertEquals("30", stored().get("targeted_fps", (String) null));
		assertEquals(1, refreshed[0]);
	}

	/** Closing the login dialog's credentials and finishing a tutorial store their values and keep the others. */
	@Test
	void storingALoginOrATutorialKeepsTheOtherSettings() throws Exception {
		LoginCredentials credentials = new LoginCredentials(settings);
		credentials.setCredentials("someone", "secret");
		credentials.close();
		settings.setTutorialDone(0, true);

		TypedProperties data = stored();
		assertEquals("someone", data.get("login_username", (String) null));
		assertTrue(data.getBoolean("tutorial_done_01", false));
		assertEquals("60", data.get("targeted_fps", (String) null));
	}
}
