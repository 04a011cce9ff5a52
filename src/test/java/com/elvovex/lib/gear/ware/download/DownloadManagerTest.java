package com.elvovex.lib.gear.ware.download;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.Locale;

/** Pack downloads (bundle manager): starting a pack lists one download, a second start returns it, removal and cancel. */
class DownloadManagerTest {

	private static final PackId PACK = new PackId(new Suid(0x0123456789ABCDEFL, 0x0FEDCBA987654321L));

	private final List<Object> scheduled = new ArrayList<>();
	private SystemFacade savedSystem;
	private Platform savedPlaf;
	private DisplayFacade savedDisplay;
	private Object savedLocale;

	/**
	 * No temp file store (getLink gives none), a main loop that only records scheduled workers, and
	 * no device locale or logger (the 'already active' warning prints the pack in the default locale).
	 */
	@BeforeEach
	void facades() throws Exception {
		savedSystem = BootController.systemInfo;
		savedPlaf = (Platform) field(BootController.class, "plaf").get(null);
		savedDisplay = BootController.displayFacade;
		savedLocale = field(Locale.class, "defaultLocale").get(null);
		BootController.displayFacade = (DisplayFacade) Proxy.newProxyInstance(DisplayFacade.class.getClassLoader(),
				new Class<?>[] {DisplayFacade.class}, (proxy, method, args) -> null);
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					if (method.getName().equals("schedule")) {
						scheduled.add(args[0]);
						return null;
					}
					if (method.getName().equals("getLocale")) {
						return null;
					}
					if (method.getName().equals("getLogger")) {
						return Logger2.NULL_LOGGER;
					}
					throw new UnsupportedOperationException(method.getName());
				});
		BootController.setPlaf((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(),
				new Class<?>[] {Platform.class}, (proxy, method, args) -> {
					if (method.getName().equals("getLink")) {
						return null;
					}
					throw new UnsupportedOperationException(method.getName());
				}));
	}

	@AfterEach
	void restore() throws Exception {
		BootController.setPlaf(null);
		field(BootController.class, "plaf").set(null, savedPlaf);
		field(Locale.class, "defaultLocale").set(null, savedLocale);
		BootController.displayFacade = savedDisplay;
		BootController.systemInfo = savedSystem;
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static InstalledPack pack() {
		return new InstalledPack(PACK, new SemanticVersion(1, 2, 0));
	}

	@Test
	void secondStartOfTheSamePackReturnsTheSameDownload() {
		DefaultDownloadManager manager = new DefaultDownloadManager(null, null);
		DownloadState first = manager.startDownload(pack(), null);
		assertSame(first, manager.startDownload(pack(), null));
		assertSame(first, manager.findDownload(pack()));
		assertEquals(1, manager.getCount());
		assertEquals(1, scheduled.size(), "one download is scheduled once");
	}

	@Test
	void removedDownloadCannotBeRemovedAgainAndCancelAllEmpties() {
		DefaultDownloadManager manager = new DefaultDownloadManager(null, null);
		DownloadState download = manager.download(pack());
		manager.removeDownload(download);
		assertEquals(0, manager.getCount());
		assertThrows(RuntimeException.class, () -> manager.removeDownload(download));

		manager.download(pack());
		manager.cancelAll();
		assertEquals(0, manager.getCount());
	}

	@Test
	void downloadRemovedBeforeItsStartIsNotStarted() {
		DefaultDownloadManager manager = new DefaultDownloadManager(null, null);
		DownloadState download = manager.download(pack());
		DownloadScheduler start = (DownloadScheduler) scheduled.get(0);
		manager.removeDownload(download);
		// starting would ask the pack service (none here) for the download speed
		assertDoesNotThrow(start::run);
		assertEquals(1, scheduled.size(), "a removed download is not scheduled again either");
	}
}
