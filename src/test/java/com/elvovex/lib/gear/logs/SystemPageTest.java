package com.elvovex.lib.gear.logs;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import com.elvovex.lib.lifecycle.TextBlock;
import com.elvovex.lib.text2.RichText;

/** Settings -> System shows the platform information as the log prints it, storage path tags included. */
class SystemPageTest {

	private static final String INFO = "    path.local = {LOCAL}/\n    path.store.temp = {CACHE}/";

	private SystemFacade system;
	private ContentLoader loader;
	private ResourceCatalog catalog;
	private DebugTools tools;
	private ListenerFacade listener;
	private DisplayFacade display;

	private static <T> T info(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> method.getName().equals("getInfo") ? INFO : null));
	}

	@BeforeEach
	void platform() {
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
	void restore() {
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
}
