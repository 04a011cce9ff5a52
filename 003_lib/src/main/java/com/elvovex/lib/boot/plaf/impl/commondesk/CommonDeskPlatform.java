package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.a.d.values.Nuid;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.random.RandomSource;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.identity.Environment;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.LevelFilterLog;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.logging.LoggerHolder;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.WorkerPool;
import com.elvovex.lib.boot.plaf.impl.PlatformBase;
import com.elvovex.lib.boot.plaf.impl.cli.CliPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.AbstractFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ConsoleLogger;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DesktopHttpRequest;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.Mp4Maker;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ResolverFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.SettingsFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.LoggerBinder;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ProxyInstaller;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemTrayFacade;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ActivationListener;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid.AutoProxy;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid.NetId;
import com.elvovex.lib.boot.plaf.impl.support.util.ProxySettings;
import com.elvovex.lib.boot.plaf.impl.support.util.SecureRandomSource;

/**
 * Abstract base implementation for Java desktop environments.
 */
public abstract class CommonDeskPlatform extends PlatformBase {

	// initialize the desktop tools
	static {
		LoggerBinder.initialize();
		ProxyInstaller.initialize();
	};

	/** Current nano-time reference point. */
	private final long startNanos;

	/** Worker task pool. */
	private final WorkerPool taskQueue;

	/** The platform environment. */
	private final com.elvovex.lib.boot.plaf.impl.commondesk.arch.CommonDeskPlatform archive;

	/** System identification. */
	String systemId;
	
	/** Current log to write to. */
	private Logger2 log;

	/** If we've got a tray icon. (true = ready/false) */
	private boolean trayReady;

	// flag to set this app in offline-mode
	private final boolean offline;
	
	// optional storage plugin used to resolve files
	private final OrderedMap storage;
	
	/**
	 * Basic properties (JVM compatible) and constructor.
	 * 
	 * @param settings configuration settings
	 * @param writable is file-system writable?
	 * @param offline run offline?
	 */
	protected CommonDeskPlatform(CommonDeskSettings settings, boolean writable, boolean offline) {
		super(settings);
		// Registers this instance before any other setup, so code reached later in this
		// constructor can already find the platform through the boot controller.
		BootController.setPlaf(this);
		this.offline = offline;

		// the reference point lies 30 days in the past
		long days30Nanos = 30L * 24 * 60 * 60 * 1000 * 1000 * 1000;
		// The reference point lies 30 days back, so elapsed values start near 2,592,000 seconds
		// rather than zero. 30 days is 2,592,000,000,000,000 ns, well inside the long range.
		this.startNanos = System.nanoTime() - days30Nanos;
		// Stays null until the identifier block below finishes, so getSystemId on the environment
		// reads null if it is called before then.
		this.systemId = null;

		// prepare the platform
		this.archive = new CommonDeskStore(this, settings.label, settings.keywords, writable);

		// create logger
		log = new ConsoleLogger();
		
		// use level-filtering?
		if (System.getProperty("com.elvovex.lib.prop.tst") != null) {
			// Wraps the console logger only when the test property is set; otherwise messages go
			// to the console unfiltered.
			log = new LevelFilterLog(log, null);
		}
		// The holder gets the final logger, wrapped or not, so it must be set after the filter
		// decision.
		LoggerHolder.setLogger(log);
		
		// remember storage plugin
		this.storage = settings.storage;
		
		// perform cleanup of old temporary and local files
		deleteOldTempFiles(86400000L);
			
		// load/create the system identifier
		StoredResource suidFile = getDirectory("id").getStoredChild("identifier.suid");
		// Stays null when the file is missing or fails to load, and that is what triggers creating
		// a new identifier.
		String suid = null;
		try {
			if (suidFile.exists()) {
				suid = Loader.readString(suidFile);
			}
		} catch (Exception ex) {
			// A load failure is logged, not thrown; the constructor goes on and tries to create a
			// new identifier.
			Log.error(ex, "Cannot load identifier-SUID from file.");
		}
		// if we didn't have an identifier yet, create one now and try to load again...
		if (suid == null) {
			// The identifier is built from the MAC address, so without one no identifier is
			// created and the fallback below is used.
			String macAddress = NetId.findMacAddress();
			if (macAddress != null) {
				// The first part is one byte of the hashed app id (the cast keeps only the low 8
				// bits), and the second is the hashed MAC address.
				Suid newSuid = Suid.create(Octet.of((byte) Hash.hashString(this.getLoader().getAppId())), Nuid.ofSafe(Hash.hashString(macAddress)));
				try {
					// Parent folders may not exist yet on first run, so they are created before
					// writing.
					suidFile.createFile();
					Storage.writeString(newSuid.format(), suidFile);
					if (suidFile.exists()) {
						// Reads the value back rather than using newSuid directly, so systemId is
						// only set from a file that was really written.
						suid = Loader.readString(suidFile);
					}
				} catch (Exception ex) {
					Log.error(ex, "Error writing & loading identifier-SUID from file.");
				}
			} else {
				// Logged as fatal but not thrown; startup goes on with the unknown identifier.
				Log.failure("Cannot obtain MAC-address to build system identifier-SUID.");
			}
		}
		// if we still have no suid now, we do not know it
		if (suid == null) {
			// Guarantees systemId is never null once the constructor returns.
			suid = "<unknown>";
		}
		this.systemId = suid;

		// create task queue
		taskQueue = new WorkerPool(writable ? 128 : 16);
		
		// the MP4 plugin is not added for the CLI platform
		if (!(this instanceof CliPlatform)) {
			// Adds the MP4 plugin on every desktop platform except the CLI one and its subclasses.
			addPluginType(new Mp4Maker());
			Log.info("MP4 plugin added.");
		}
	}

	@Override
	protected void setDebugMode(boolean debug) {
		// clean up and close resources...
		if (trayReady) {
			// The tray is removed only if it was set up; trayReady is not cleared here.
			SystemTrayFacade.shutdown();
		}
		// The worker pool is disposed whether or not debug is true; only the logger release
		// depends on the flag.
		taskQueue.dispose();
		if (debug) {
			// release the logger
			LoggerHolder.setLogger(null);
		}
	}
	
	/**
	 * Returns if the application is running in offline-mode.
	 * 
	 * @return if running in offline-mode
	 */
	public boolean isOffline() {
		return offline;
	}

	/**
	 * Returns the backend info.
	 * 
	 * @return backend info
	 */
	@Override
	protected final String getBackend() {
		return "Java " + System.getProperty("java.runtime.version");
	}

	/**
	 * Returns the extra info.
	 * 
	 * @return extra info (system properties)
	 */
	@Override
	protected final String getExtraInfo() {
		StringBuilder str = new StringBuilder();
		str.append("  User Environment:\n");
		str.append("    user.name = ").append(System.getProperty("user.name")).append("\n");
		str.append("    user.home = ").append(System.getProperty("user.home")).append("\n");
		str.append("    user.dir = ").append(System.getProperty("user.dir")).append("\n");
		str.append("    user.country = ").append(System.getProperty("user.country")).append("\n");
		str.append("    user.language = ").append(System.getProperty("user.language")).append("\n");
		str.append("    user.timezone = ").append(System.getProperty("user.timezone")).append("\n");
		str.append("    user.variant = ").append(System.getProperty("user.variant")).append("\n");
		str.append("  Java Runtime Environment:\n");
		str.append("    java.runtime.name = ").append(System.getProperty("java.runtime.name")).append("\n");
		str.append("    java.runtime.version = ").append(System.getProperty("java.runtime.version")).append("\n");
		str.append("    java.vendor = ").append(System.getProperty("java.vendor")).append("\n");
		str.append("    java.vendor.url = ").append(System.getProperty("java.vendor.url")).append("\n");
		str.append("    java.specification.name = ").append(System.getProperty("java.specification.name")).append("\n");
		str.append("    java.specification.version = ").append(System.getProperty("java.specification.version")).append("\n");
		str.append("    java.specification.vendor = ").append(System.getProperty("java.specification.vendor")).append("\n");
		str.append("    java.home = ").append(System.getProperty("java.home")).append("\n");
		str.append("  Java Virtual Machine:\n");
		str.append("    java.vm.name = ").append(System.getProperty("java.vm.name")).append("\n");
		str.append("    java.vm.version = ").append(System.getProperty("java.vm.version")).append("\n");
		str.append("    java.vm.vendor = ").append(System.getProperty("java.vm.vendor")).append("\n");
		str.append("    java.vm.specification.name = ").append(System.getProperty("java.vm.specification.name")).append("\n");
		str.append("    java.vm.specification.version = ").append(System.getProperty("java.vm.specification.version")).append("\n");
		str.append("    java.vm.specification.vendor = ").append(System.getProperty("java.vm.specification.vendor")).append("\n");
		str.append("    java.class.version = ").append(System.getProperty("java.class.version"));
		return str.toString();
	}
	
	/**
	 * Returns the platform environment.
	 * 
	 * @return the platform environment
	 */
	@Override
	public final Environment getHost() {
		return archive;
	}

	/**
	 * Returns the current log.
	 * 
	 * @return the current log
	 */
	@Override
	public final Logger2 getLogger() {
		return log;
	}
	
	/**
	 * Returns the time elapsed since the reference point.
	 * 
	 * @return elapsed seconds
	 */
	@Override
	public final double getUptimeSeconds() {
		// Dividing by the double 1E09 keeps fractions of a second; the millis and micros methods
		// below use integer division and cut off the remainder.
		return (System.nanoTime() - startNanos) / 1E09;
	}

	/**
	 * Returns current calendar time.
	 * 
	 * @return time calendar time
	 */
	@Override
	public final long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	@Override
	public final long getUptimeMillis() {
		// Integer division drops the remainder, so 1,999,999 ns gives 1 ms.
		return (System.nanoTime() - startNanos) / 1000 / 1000;
	}

	@Override
	public final long getUptimeMicros() {
		return (System.nanoTime() - startNanos) / 1000;
	}

	@Override
	public final Node getFileManager() {
		// Every call throws; callers must not expect a node on desktop platforms.
		throw new RuntimeBootException("Not implemented.");
	}

	/**
	 * Returns the count of busy (threads) as reported.
	 * 
	 * @return busy count
	 */
	@Override
	public int getBusyWorkerCount() {
		return taskQueue.busyCount();
	}
	
	/**
	 * Returns the thread count of the task queue.
	 * 
	 * @return thread count
	 */
	@Override
	public int getWorkerThreadCount() {
		return taskQueue.threadCount();
	}

	/**
	 * Submits a worker with the given priority to the task queue.
	 * 
	 * @param task the block to execute
	 * @param priority the priority
	 */
	@Override
	public final void submitWith(Worker task, Priority priority) {
		taskQueue.addWorker(task, priority);
	}

	/**
	 * Sleeps on the current thread for a given time.
	 * 
	 * @param millis time to sleep in milli-seconds
	 */
	@Override
	public final void sleep(long millis) {
		try {
			// An interrupt only logs a warning and returns early; the thread's interrupt flag is
			// not set again.
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			Log.warn(ex, "Error during sleep.");
		}
	}
	
	/**
	 * Returns if the app is visible and in the foreground.
	 * 
	 * @return if app is visible and in foreground
	 */
	@Override
	public final boolean isVisible() {
		// Always reports visible; desktop platforms have no background state.
		return true;
	}

	/**
	 * Opens a file.
	 * 
	 * @param path the file to open
	 */
	@Override
	public final void writeLine(String path) {
		DesktopLauncher.openFile(path);
	}

	@Override
	public final void exit() {
		// Ends the whole JVM with status 0, so nothing after this call runs.
		System.exit(0);
	}

	@Override
	public final void install() {
		ProxySettings.restoreDefault();
	}
	
	@Override
	public final void uninstall() {
		ProxySettings.disableProxy();
	}
	
	@Override
	public final void reset() {
		AutoProxy.install();
	}

	@Override
	public final void setInputHandler(Proxy2 proxy) {
		ProxySettings.setProxy(proxy);
	}

	/**
	 * Creates and prepares a new request instance.
	 * 
	 * @param uri the URI
	 * @return the request
	 */
	@Override
	public final HttpRequest createRequest(String uri) {
		// The offline flag goes to every request, so requests made in offline mode can act on it.
		return new DesktopHttpRequest(uri, isOffline());
	}

	@Override
	protected final void openBrowser(String uri) {
		DesktopLauncher.openBrowser(uri);
	}

	@Override
	public final void openEmail(String to) {
		DesktopLauncher.openMail(to);
	}

	/**
	 * Requests access to a certain storage type and reports the result to the callback.
	 * 
	 * @param type storage type
	 * @param callback the callback
	 */
	@Override
	public final void setPermissions(StorageType type, VoidCallback callback) {
		// canAccess throws for types it does not list, so this method throws too instead of
		// calling fail.
		if (canAccess(type)) {
			callback.succeed();
		} else {
			callback.fail(new FullException("Access denied."));
		}
	}
	
	@Override
	public final boolean canAccess(StorageType type) {
		// Only the listed types are allowed; any other type throws, so adding a StorageType means
		// adding a case here.
		switch (type) {
			// write storage (and read) should be always available
		case LOCAL:
		case ASSET:
		case STORE_HOME:
		case STORE_CONF:
		case STORE_BASE:
		case STORE_TEMP:
			return true;
		default:
			throw new RuntimeBootException("Not implemented for " + type + ".");
		}
	}
	
	@Override
	public final boolean canWrite(StorageType type) {
		// Kept in step with canAccess: the same types are writable, and others throw.
		switch (type) {
			// write storage (and read) should be always available
		case LOCAL:
		case ASSET:
		case STORE_HOME:
		case STORE_CONF:
		case STORE_BASE:
		case STORE_TEMP:
			return true;
		default:
			throw new RuntimeBootException("Not implemented for " + type + ".");
		}
	}

	/**
	 * Opens the requested resource stored on the device.
	 * 
	 * @param type the storage type
	 * @param path the storage path
	 * @return the file handle
	 */
	public final AbstractFile openStorage(StorageType type, String path) {
		// When the environment is not writable, the file handles get fixDirPath set to true.
		boolean fixDirPath = !archive.isWritable();
		// If settings gave a storage plugin, paths are resolved through it; otherwise the
		// settings-based file handle is used.
		if (storage != null) {
			// use storage plugin
			return new ResolverFile(fixDirPath, type, path, storage, isOffline());
		} else {
			return new SettingsFile(fixDirPath, type, path, isOffline());
		}
	}

	/**
	 * Returns the amount of free space for given storage type.
	 * If the storage cannot be written to a 0-size will
	 * always be reported for free.
	 * 
	 * @param type the storage type
	 * @return size the free space of this storage in bytes
	 */
	@Override
	public final long getFreeSpace(StorageType type) {
		if (canWrite(type)) {
			// The empty path opens the root of the storage type, so this reports free space on the
			// volume that holds that root.
			return openStorage(type, "").getFile().getAbsoluteFile().getUsableSpace();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the amount of total space for given storage type.
	 * If the storage cannot be written to a 0-size will
	 * always be reported for total.
	 * 
	 * @param type the storage type
	 * @return size the total space of this storage in bytes
	 */
	@Override
	public final long getTotalSpace(StorageType type) {
		if (canWrite(type)) {
			// Same as getFreeSpace: the empty path opens the storage root, and this reports that
			// volume's total size.
			return openStorage(type, "").getFile().getAbsoluteFile().getTotalSpace();
		} else {
			return 0;
		}
	}
	
	public final RandomSource getRuntime() {
		// Every call creates a new random source.
		return SecureRandomSource.create();
	}

	@Override
	public final void setOptions(VoidCallback callback) {
		// nothing to acknowledge here
		callback.succeed();
	}
	
	/**
	 * Sets-up the system status tray, or removes it if an argument is missing.
	 * 
	 * @param image adaptive size image
	 * @param icon desktop icon
	 * @param tooltip hover
	 * @param options the tray manager options
	 */
	public final void setupTray(Bitmap image, Bitmap icon, String tooltip, ActivationListener options) {
		// All three of image, icon and tooltip are needed; options may be null. If any of the
		// three is missing, an existing tray is removed.
		if ((image != null) && (icon != null) && (tooltip != null)) {
			if (trayReady) {
				// An existing tray is removed before setup, so calling this again replaces the
				// icon instead of adding a second one.
				SystemTrayFacade.shutdown();
			}
			SystemTrayFacade.init(image, icon, tooltip, options);
			trayReady = true;
		} else if (trayReady) {
			SystemTrayFacade.shutdown();
			trayReady = false;
		}
	}

	@Override
	public final void showMessage(String title, String text, int iconType, int traySize) {
		// check if we are setup for showing a message
		if (trayReady) {
			// Only works after setupTray; traySize is ignored here.
			SystemTrayFacade.showMessage(title, text, iconType);
		} else {
			// we need to setup the tray first
			throw new RuntimeBootException("System tray not setup.");
		}
	}

	@Override
	public final void shutdown() {
		// check if we are in tray mode
		if (trayReady) {
			// Clears the message shown by showMessage (the tray stays); without a tray this throws.
			SystemTrayFacade.resetState();
		} else {
			// we need to setup the tray first
			throw new RuntimeBootException("System tray not setup.");
		}
	}
	
	/**
	 * Returns a child stored resource by path.
	 * 
	 * @param type the storage type
	 * @param path the storage path
	 * @return the child stored resource
	 */
	@Override
	public StoredResource getChildFile(StorageType type, String path) {
		return openStorage(type, path);
	}

	// second names of the storage members above

	@Override
	public final void requestAccess(StorageType type, VoidCallback callback) {
		setPermissions(type, callback);
	}

	@Override
	public final StoredResource getFile(StorageType type, String path) {
		return openStorage(type, path);
	}

	/** Size of the storage: its total space. */
	@Override
	public final long getSize(StorageType type) {
		return getTotalSpace(type);
	}

	/** Last modification time of the storage's root folder (0 when it cannot be accessed). */
	@Override
	public final long getModified(StorageType type) {
		if (canAccess(type)) {
			return openStorage(type, "").getFile().lastModified();
		} else {
			return 0;
		}
	}

	// memory

	@Override
	public final long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}

	@Override
	public final long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	@Override
	public final long getMaxMemory() {
		return Runtime.getRuntime().maxMemory();
	}

	/** Nanoseconds elapsed since the start time. */
	@Override
	public final long getDuration() {
		return System.nanoTime() - startNanos;
	}

	@Override
	public final StoreServiceBase[] getStoreServices() {
		return getAllGateways();
	}
}
