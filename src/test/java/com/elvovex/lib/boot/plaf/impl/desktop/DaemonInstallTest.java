package com.elvovex.lib.boot.plaf.impl.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.brineno.app.user.Main;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.DebugTools;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.plaf.impl.PlatformFacades;
import com.elvovex.lib.boot.plaf.impl.daemon.control.DaemonManager;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * The settings' "Notifications (Status Bar)" and the boot's daemon update install the daemon
 * through DisplayFacade: the desktop app's daemon control (DaemonDescriptor for the main class,
 * its start via DaemonManager), not the display hook. Linux has no daemon manager, so the daemon
 * is not supported there and an install ends at that answer: nothing starts and nothing reports.
 */
class DaemonInstallTest {

	private final List<String> asked = new ArrayList<>();
	private final List<String> reported = new ArrayList<>();
	private final Object[] saved = new Object[7];

	@BeforeEach
	void platform() throws Exception {
		saved[0] = plafField().get(null);
		saved[1] = BootController.systemInfo;
		saved[2] = BootController.contentLoader;
		saved[3] = BootController.resourceCatalog;
		saved[4] = BootController.debugTools;
		saved[5] = BootController.listenerFacade;
		saved[6] = BootController.displayFacade;
		PlatformFacades.install();
		// the system the game runs on, as the window's platform reports it
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					asked.add(method.getName());
					return method.getName().equals("getPlatform") ? Platform.fromOsName(System.getProperty("os.name")) : null;
				});
		BootController.setPlaf(new Lwjgl3DesktopApp(null, new DesktopConfig(), Main.class, false,
				new Lwjgl3Window[1], new PointerMode[] {PointerMode.DISABLE}, null));
	}

	@AfterEach
	void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, saved[0]);
		BootController.systemInfo = (SystemFacade) saved[1];
		BootController.contentLoader = (ContentLoader) saved[2];
		BootController.resourceCatalog = (ResourceCatalog) saved[3];
		BootController.debugTools = (DebugTools) saved[4];
		BootController.listenerFacade = (ListenerFacade) saved[5];
		BootController.displayFacade = (DisplayFacade) saved[6];
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	@Test
	void installOnLinuxEndsAtTheDaemonManagersAnswer() throws Exception {
		assertNull(DaemonManager.getInstance(), "this platform has no daemon manager");
		asked.clear();

		BootController.displayFacade.installDaemon(new VoidCallback() {
			@Override
			public void succeed() {
				reported.add("succeed");
			}

			@Override
			public void fail(Exception e) {
				reported.add("fail " + e);
			}
		});
		Thread.sleep(200);

		// nothing started, nothing reported; the install asked DaemonManager for this system's
		// manager (not the display hook)
		assertEquals(List.of(), reported);
		assertTrue(asked.contains("getPlatform"), asked.toString());
		assertFalse(BootController.displayFacade.isDaemonSupported());
		assertFalse(BootController.displayFacade.isDaemonInstalled());
	}
}
