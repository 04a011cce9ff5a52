package com.elvovex.lib.gear.logs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.DebugTools;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;
import com.elvovex.lib.boot.plaf.impl.PlatformFacades;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.PlatformSupplier;
import com.elvovex.lib.lifecycle.TextBlock;
import com.elvovex.lib.text2.RichText;

/** Settings -> System shows the platform information as the log prints it: whole, each service's part once, storage path tags included. */
class SystemPageTest {

	private static final String INFO = "    path.local = {LOCAL}/\n    path.store.temp = {CACHE}/";

	private SystemFacade system;
	private ContentLoader loader;
	private ResourceCatalog catalog;
	private DebugTools tools;
	private ListenerFacade listener;
	private DisplayFacade display;
	private Object plaf;

	private static <T> T info(Class<T> type) {
		return info(type, INFO);
	}

	private static <T> T info(Class<T> type, String text) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> method.getName().equals("getInfo") ? text : null));
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	/** The game's start (AppLauncher with the game's arguments) up to the build config it makes. */
	private static final class Start extends AppLauncher {
		static BuildConfig config(String... args) {
			BuildConfig[] made = new BuildConfig[1];
			try {
				launch(new PlatformConfig() {}, SystemPageTest.class, args, true,
						(PlatformSupplier) Proxy.newProxyInstance(PlatformSupplier.class.getClassLoader(),
								new Class<?>[] {PlatformSupplier.class}, (proxy, method, a) -> {
									made[0] = (BuildConfig) a[0];
									throw new IllegalStateException("stop");
								}), 0);
			} catch (IllegalStateException stop) {
				// the build config is made; the platform is not started
			}
			return made[0];
		}
	}

	@BeforeEach
	void platform() throws Exception {
		plaf = plafField().get(null);
		system = BootController.systemInfo;
		loader = BootController.contentLoader;
		catalog = BootController.resourceCatalog;
		tools = BootController.debugTools;
		listener = BootController.listenerFacade;
		display = BootController.displayFacade;
		BootController.systemInfo = info(SystemFacade.class);
		BootController.contentLoader = info(ContentLoader.class);
		BootController.resourceCatalog = info(ResourceCatalog.class);
		BootController.debugTools = info(DebugTools.class);
		BootController.listenerFacade = info(ListenerFacade.class);
		BootController.displayFacade = info(DisplayFacade.class);
	}

	@AfterEach
	void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, plaf);
		BootController.systemInfo = system;
		BootController.contentLoader = loader;
		BootController.resourceCatalog = catalog;
		BootController.debugTools = tools;
		BootController.listenerFacade = listener;
		BootController.displayFacade = display;
	}

	@Test
	void storagePathsShowTheirTags() {
		RichText page = ServerStatusView.createHeaders();

		assertEquals(6, page.size());
		assertEquals(INFO, ((TextBlock) page.getPart(0)).getRendered().toString());
	}

	@Test
	void pageStartsAtItsFirstLine() {
		BuildConfig config = Start.config("-appMode=aoc", "-appName=Game", "-appPack=com.brineno.app.user.aoc");
		String control = "Control Configuration:\n    app.path = " + config.getAppPath();
		BootController.systemInfo = info(SystemFacade.class, control);

		assertEquals(control, ((TextBlock) ServerStatusView.createHeaders().getPart(0)).getRendered().toString());
	}

	@Test
	void eachServiceShowsItsOwnReport() {
		// the platform's six reports, each given by the member of that name
		BootController.setPlaf((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] {Platform.class},
				(proxy, method, args) -> method.getReturnType() == String.class ? method.getName() : null));
		PlatformFacades.install();

		RichText page = ServerStatusView.createHeaders();

		String[] reports = {"getParent", "getDescription", "getFontName", "getTheme", "getLanguage", "getVersion"};
		for (int i = 0; i < reports.length; i++) {
			assertEquals(reports[i], ((TextBlock) page.getPart(i)).getRendered().toString());
		}
	}
}
