/*
 * Desktop implementation of the platform layer. The constructor wires up the platform store,
 * logger, optional asset provider, a persisted machine identifier, a worker pool and the MP4
 * plugin. Most other methods delegate to desktop helpers for browser, mail, editor, proxy and
 * tray. Two pieces of state are shared: trayReady gates every tray call, and systemId is read by
 * DeskStore. Uptime is measured from a back-dated start time, and dispose releases the tray, the
 * pool and, in test runs, the logger.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.BootStorage;
import com.elvovex.lib.boot.api.BootSettings;
import com.elvovex.lib.boot.api.app.AppContext;
import com.elvovex.lib.boot.api.app.PlatformInfo;
import com.elvovex.lib.boot.io.base.Priority;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.base.Worker;
import com.elvovex.lib.boot.io.base.WorkerPool;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.log.LevelFilter;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.api.app.log.LogManager;
import com.elvovex.lib.boot.log.Logger2;
import com.elvovex.lib.boot.api.file.ResourceLocation;
import com.elvovex.lib.boot.api.file.StoreFile;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.api.system.net.ProxySettings;
import com.elvovex.lib.boot.api.system.prefs.Preferences;
import com.elvovex.lib.boot.plaf.impl.AbstractPlatform2;
import com.elvovex.lib.boot.plaf.impl.runtime.ProxyManager;
import com.elvovex.lib.boot.plaf.impl.runtime.SecureRandomSource;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.AssetDeskFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DeskFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DeskLogger;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DeskPreferences;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DesktopPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.LocalDeskFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.Mp4Plugin;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ActivationListener;

import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.LogBinder;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemTrayFacade;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.proxy.MacAddress;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.proxy.ProxyConfigurator;
import com.elvovex.lib.core.data.HashUtil;
import com.elvovex.lib.ids.ByteValue;
import com.elvovex.lib.ids.Id24;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.a.random.RandomSource;
import com.elvovex.lib.core.data.TaskRunner;
import com.elvovex.lib.core.io.TextWriter;
import com.elvovex.lib.core.io.asset.AssetProvider;

/**
 * The basic App implementation most common for desktop apps.
 *
 */
public abstract class CommonDeskApp extends AbstractPlatform2 {

	static {
		// Runs once when the class loads, before any constructor.
		LogBinder.install();
	}
	
	/**
	 * Set from the constructor's development argument; it is separate from initDev, which drives
	 * the store's flag and the pool size.
	 */
	private final boolean development;
	/**
	 * Back-dated start reference shared by all uptime getters.
	 */
	private final long startNanos;
	private final DesktopPlatform store;
	/**
	 * Taken from DeskConfig.marketMode; when non-null, openFile serves asset-backed files instead
	 * of local ones.
	 */
	private final AssetProvider storage;
	/**
	 * Replaced by a LevelFilter wrapper when the test property is set, so it is not final.
	 */
	private Logger2 logger;
	
	// threading
	private final WorkerPool queue;
	/**
	 * True between a successful setupTray and its removal; the tray methods check it before
	 * touching SystemTrayFacade.
	 */
	private boolean trayReady;

	// system id
	String systemId;
	
	/**
	 * Constructor.
	 * @param config the desktop configuration.
	 * @param initDev the development flag for the store and the worker pool size.
	 * @param development the value returned by getDevelopment().
	 */
	protected CommonDeskApp(DeskConfig config, boolean initDev, boolean development) {
		super(config);

		// save settings
		BootSettings.register(this);
		
		// save development flag
		this.development = development;
		
		// start nano-time
		startNanos = System.nanoTime() - (30L * 24L * 60L * 60L * 1000L * 1000L * 1000L); // set to 30 days ago
		
		// system id
		systemId = null;
		
		// change platform & store
		store = new DeskStore(this, config.name, config.tags, config.resourceMap, config.settings, initDev);
		// The store above is created before systemId is assigned, so its getSystemId returns null
		// until the identifier block below finishes.
		logger = new DeskLogger();
		
		// add logging filter
		if (System.getProperty("com.elvovex.lib.boot.plaf.test") != null) {
			// The wrapped logger is the one handed to LogManager and returned by getLogger.
			logger = new LevelFilter(logger, null);
		}
		// set our logger
		LogManager.setLogger(logger);
		
		// set assets provider
		storage = config.marketMode;
		
		// Passes one day in milliseconds (86,400,000).
		scheduleCheck(1000L * 60 * 60 * 24);
		
		// calculate machine UID
		{
			// The identifier persists in the "id" folder, so it stays the same across runs. It is
			// loaded if present; otherwise it is built from a one-byte hash of the device name and
			// a 24-bit hash of the MAC address, written, and read back.
			StoreFile file = BootStorage.folder("id").file("identifier.suid");
			
			// try to load identifier from file
			String identifier = null;
			try {
				if (file.exists() == true) {
					// A read failure is logged and leaves identifier null, which leads to
					// regeneration and an overwrite.
					identifier = TaskRunner.readText(file);
				}
			} catch (Exception e) {
				Log.warn("Cannot load identifier-SUID from file.", e);
			}

			// if not, calculate and store in file!
			if (identifier == null) {
				String macId = MacAddress.find();
				// Without a MAC address nothing is written, and the identifier ends as "<unknown>"
				// for this run.
				if (macId != null) {
					// create suid
					ByteValue dev = ByteValue.of((byte) HashUtil.hash(getDevice().getName()));
	    			Id24 process = Id24.of(HashUtil.hash(macId));
	    			
	    			TimeUid suid = TimeUid.generateWith(dev, process);
	
	    			// store identifier to go
					try {
						file.prepareWrite();
						TextWriter.write(suid.format(), file);
						
						// try to now read the file
						if (file.exists() == true) {
							// The value comes from re-reading the file rather than from
							// suid.format(), so a failed write leaves identifier null.
							identifier = TaskRunner.readText(file);
						}
					} catch (Exception e) {
						Log.warn("Error writing & loading identifier-SUID from file.", e);
					}
				} else {
					Log.error("Cannot obtain MAC-address to build system identifier-SUID.");
				}
			}
			
			if (identifier == null) {
				// last option
				identifier = "<unknown>";
			}
			// From here on DeskStore.getSystemId returns this value.
			systemId = identifier;
		}
		
		// create a threading queue 
		queue = new WorkerPool(initDev ? 128 : 16);
		
		// add default codecs & plugins
		addPlugin(new Mp4Plugin());
		Log.info("MP4 plugin added.");
	}

	/**
	 * The tray is shut down only if it was set up; the global logger is cleared only for JUnit
	 * runs, so normal shutdown keeps logging.
	 */
	@Override
	protected void dispose(boolean junitRun) {
		// clean up tray
		if (trayReady == true) {
			SystemTrayFacade.shutdown();
		}
		
		// clean up queue
		queue.dispose();
		
		// reset logging
		if (junitRun == true) {
			LogManager.setLogger(null);
		}
	}
	
	/**
	 * Returns true if development mode is on.
	 */
	public boolean getDevelopment() {
		return development;
	}
	
	@Override 
	protected final String getRuntimeName() {
		return "Java " + System.getProperty("java.runtime.version");
	}

	@Override 
	protected final String getSystemDetails() {
		// Each property is read at call time; missing ones print as "null".
		return
				"  User Environment:\n" +
				"    user.name = " + System.getProperty("user.name") + "\n" +
				"    user.home = " + System.getProperty("user.home") + "\n" +
				"    user.dir = " + System.getProperty("user.dir") + "\n" +
				"    user.country = " + System.getProperty("user.country") + "\n" +
				"    user.language = " + System.getProperty("user.language") + "\n" +
				"    user.timezone = " + System.getProperty("user.timezone") + "\n" +
				"    user.variant = " + System.getProperty("user.variant") + "\n" +
				"  Java Runtime Environment:\n" +
				"    java.runtime.name = " + System.getProperty("java.runtime.name") + "\n" +
				"    java.runtime.version = " + System.getProperty("java.runtime.version") + "\n" +
				"    java.vendor = " + System.getProperty("java.vendor") + "\n" +
				"    java.vendor.url = " + System.getProperty("java.vendor.url") + "\n" +
				"    java.specification.name = " + System.getProperty("java.specification.name") + "\n" +
				"    java.specification.version = " + System.getProperty("java.specification.version") + "\n" +
				"    java.specification.vendor = " + System.getProperty("java.specification.vendor") + "\n" +
				"    java.home = " + System.getProperty("java.home") + "\n" +
				"  Java Virtual Machine:\n" +
				"    java.vm.name = " + System.getProperty("java.vm.name") + "\n" +
				"    java.vm.version = " + System.getProperty("java.vm.version") + "\n" +
				"    java.vm.vendor = " + System.getProperty("java.vm.vendor") + "\n" +
				"    java.vm.specification.name = " + System.getProperty("java.vm.specification.name") + "\n" +
				"    java.vm.specification.version = " + System.getProperty("java.vm.specification.version") + "\n" +
				"    java.vm.specification.vendor = " + System.getProperty("java.vm.specification.vendor") + "\n" +
				"    java.class.version = " + System.getProperty("java.class.version");
	}

	@Override
	public final PlatformInfo getStore() {
		return store;
	}
	
	@Override
	public final Logger2 getLogger() {
		return logger;
	}

	@Override
	public final double getUptimeSeconds() {
		// Fractional seconds since the back-dated start.
		return ((double) (System.nanoTime() - startNanos)) / 1000000000;
	}

	@Override
	public final long getTimeMillis() {
		return System.currentTimeMillis();
	}

	@Override
	public final long getUptimeMillis() {
		// Integer division truncates, so 1,999,999 ns counts as 1 ms.
		return (System.nanoTime() - startNanos) / (1000 * 1000);
	}

	@Override
	public final long getUptimeMicros() {
		return (System.nanoTime() - startNanos) / 1000;
	}

	@Override
	public final AppContext getAppContext() {
		// Always throws; desktop has no app context.
		throw new BootException2("Not implemented.");
	}

	@Override
	public int getBusyWorkers() {
		return queue.countBusy();
	}

	@Override
	public int getWorkerCount() {
		return queue.workerCount();
	}
	
	@Override
	public final void execute(Worker worker, Priority priority) {
		queue.enqueue(worker, priority);
	}

	@Override
	public final void sleep(long millis) {
		try {
			// An interrupted sleep logs at debug level and returns early.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Log.debug("Error during sleep.", e);
		}
	}
	
	@Override
	public final boolean isEditorSupported() {
		return true;
	}

	@Override
	public final void openInEditor(String path) {
		DesktopLauncher.openInEditor(path);
	}

	@Override
	public final boolean isExitSupported() {
		return true;
	}

	@Override
	public final void exit() {
		// Ends the JVM with status 0 immediately.
		System.exit(0);
	}
	
	@Override
	public final void restoreProxySelector() {
		ProxyManager.restoreSelector();
	}

	@Override
	public final void disableProxy() {
		ProxyManager.disableProxy();
	}

	@Override
	public final void configureProxy() {
		ProxyConfigurator.configure();
	}

	@Override
	public final void setProxy(ProxySettings proxy) {
		ProxyManager.setProxy(proxy);
	}

	@Override
	public final Preferences createPreferences(String preferencesId) {
		return new DeskPreferences(preferencesId, getDevelopment());
	}
	
	@Override
	protected final void openUrl(String url) {
		DesktopLauncher.openBrowser(url);
	}
	
	@Override
	public final void openMail(String address) {
		DesktopLauncher.openMail(address);
	}
	
	@Override
	public final void requestAccess(ResourceLocation location, VoidCallback callback) {
		// For the six supported locations the callback completes synchronously with onDone. Other
		// locations throw from hasAccess instead of reaching onError.
		if (hasAccess(location) == true) {
			callback.onDone();
		} else {
			// permission check!
			callback.onError(new CheckedException("Access denied."));
		}
	}

	/**
	 * Checks if the given location is accessible on this platform.
	 */
	@Override
	public final boolean hasAccess(ResourceLocation location) {
		// The six listed locations are granted; any other location throws.
		switch (location) {
			case LOCAL:
			case ASSET:
			case STORE_HOME:
			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP:
				return true;
			default:
				throw new BootException2("Not implemented for " + location + ".");
		}
	}

	/**
	 * Checks if the given location is available on this platform.
	 */
	@Override
	public final boolean isAvailable(ResourceLocation location) {
		// The six listed locations count as available; any other location throws.
		switch (location) {
			case LOCAL:
			case ASSET:
			case STORE_HOME:
			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP:
				return true;
			default:
				throw new BootException2("Not implemented for " + location + ".");
		}
	}
	
	/**
	 * release is the inverse of the store's flag, which comes from initDev, while the last
	 * argument uses the separate development flag.
	 */
	public final DeskFile openFile(ResourceLocation location, String name) {
		boolean release = !store.isDevelopment();
		if (storage != null) {
			return new AssetDeskFile(release, location, name, storage, getDevelopment());
		}
		return new LocalDeskFile(release, location, name, getDevelopment());
	}
	
	@Override
	public final long getUsableSpace(ResourceLocation location) {
		if (isAvailable(location) == true) {
			// An empty name opens the location's root; the result is the usable bytes of the file
			// system holding it.
			return openFile(location, "").toFile().getAbsoluteFile().getUsableSpace();
		} else {
			return 0L;
		}
	}

	@Override
	public final long getTotalSpace(ResourceLocation location) {
		if (isAvailable(location) == true) {
			// Same root lookup as getUsableSpace, but reports the file system's total size.
			return openFile(location, "").toFile().getAbsoluteFile().getTotalSpace();
		} else {
			return 0L;
		}
	}

	@Override
	public final RandomSource getSecureRandom() {
		// Creates a new source on every call.
		return SecureRandomSource.create();
	}
	
	@Override
	public final void initialize(VoidCallback callback) {
		// nothing really to init in this implementation!
		callback.onDone();
	}
	
	/**
	 * Sets the system tray icon. If icon, icon alt or description is
	 * null, the tray icon is removed again. 
	 */
	public final void setupTray(Bitmap icon, Bitmap iconAlt, String description, ActivationListener listener) {
		// All three of icon, iconAlt and description are required. An existing tray is shut down
		// first so that re-setup replaces it rather than stacking icons.
		if ((icon != null) && (iconAlt != null) && (description != null)) {
			if (trayReady == true) {
				// reset
				SystemTrayFacade.shutdown();
			}
			
			// create tray icon
			SystemTrayFacade.init(icon, iconAlt, description, listener);
			trayReady = true;
		} else {
			// remove tray icon
			if (trayReady == true) {
				SystemTrayFacade.shutdown();
				trayReady = false;
			}
		}
	}
	
	/**
	 * Makes the system tray icon show a message with the given title and text.
	 */
	@Override
	public final void showTrayMessage(String title, String text, int seconds, int type) {
		// Only the title, text and seconds are forwarded; calling before setupTray throws.
		if (trayReady == true) {
			SystemTrayFacade.showMessage(title, text, seconds);
		} else {
			throw new BootException2("System tray not setup.");
		}
	}

	/**
	 * Resets the state of the system tray icon.
	 */
	@Override
	public final void resetTray() {
		// Calling before setupTray throws.
		if (trayReady == true) {
			SystemTrayFacade.resetState();
		} else {
			throw new BootException2("System tray not setup.");
		}
	}

	@Override
	public StoreFile getFile(ResourceLocation location, String preferencesId) {
		// The preferences id doubles as the file name within the location.
		return openFile(location, preferencesId);
	}
	
}
