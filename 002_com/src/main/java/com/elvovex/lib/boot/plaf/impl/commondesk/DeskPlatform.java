/*
 * Provides the desktop host services behind PlafComponent: timing, logging, a task queue, storage
 * lookup, a system tray and a persistent machine identifier. The constructor works in a fixed
 * order. It registers with AppHost, binds slf4j and console logging, runs temp cleanup, and loads
 * or builds the identifier SUID. Only then does it create the thread pool and load native
 * libraries. The DeskStorage returned by getPlatform reads the identifier field directly, so it
 * sees null until that step is done. Every storage request goes through createStorage. The
 * trayReady flag gates showMessage and flush.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.Registry;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.api.file.FileStorage;
import com.elvovex.lib.boot.api.file.Location;
import com.elvovex.lib.boot.api.file.Storage;
import com.elvovex.lib.boot.api.net.web.WebSource;
import com.elvovex.lib.boot.api.system.Environment;
import com.elvovex.lib.boot.api.system.Platform;
import com.elvovex.lib.boot.log.LevelFilterLogger;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.log.LogHolder;
import com.elvovex.lib.boot.log.Logger2;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.schedule.ThreadPool;
import com.elvovex.lib.boot.plaf.impl.PlafComponent;
import com.elvovex.lib.boot.plaf.impl.crash.SecureRandomGenerator;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.AbstractPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ConsoleLogger;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.LocalFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.LocatedFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.MappedFile;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.WebResource;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.LoggerFactoryAdapter;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.NativeLoader;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.Output;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.TrayClickHandler;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.TrayManager;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.net.MacAddress;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Transfer;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.core.util.random.RandomSource;
import com.elvovex.lib.core.util.suid.Hash;
import com.elvovex.lib.core.util.suid.Seed;
import com.elvovex.lib.core.util.suid.SuidBuilder;

import java.util.Map;

import org.slf4j.impl.StaticLoggerBinder;

/**
 * Base implementation for PC Desktops.
 */
public abstract class DeskPlatform extends PlafComponent {
	
	/**
	 * Created at the end of the constructor and set to null by dispose, so enqueue only works
	 * between the two.
	 */
	private ThreadPool taskQueue;
	/**
	 * Set to true by a setupTray call with an icon, a normal image and a version, and set to false
	 * when a later call tears the tray down.
	 */
	private boolean trayReady;

	/**
	 * Holds a base of nanoTime minus 30 days, so elapsed values start near 2,592,000 seconds
	 * rather than zero: getElapsedMillis right after construction returns about 2,592,000,000.
	 */
	private long startTime;
	private AbstractPlatform storage;
	private Logger2 logger;
	private boolean devel;
	/**
	 * Package-private so DeskStorage can read it; after construction it holds the stored SUID text
	 * or "UNKNOWN".
	 */
	String identifier;
	private Map properties;
	
	protected DeskPlatform(DeskParams params, boolean test, boolean dev) {
		super(params);
		
		// auto-register platform
		AppHost.register(this);
		
		// cache devel flag ----
		this.devel = dev;
		
		// setup timer (nanoTime() offset by 30 days)
		this.startTime = System.nanoTime() - 2592000000000000L;
		
		// create platform
		this.identifier = null;
		// The test argument becomes DeskStorage's devel flag, which createStorage reads to set
		// canWriteAnyLocation; it is separate from the dev flag returned by isDevel.
		this.storage = new DeskStorage(this, params.location, params.hint, test);
		
		// start slf4j framework ----
		LoggerFactoryAdapter factory = new LoggerFactoryAdapter(Log.forwarder, 20);
		StaticLoggerBinder.initialize(factory);
		
		// redirect logs to console ----
		this.logger = new ConsoleLogger();
		LogHolder.setLogger(logger);
		
		// for unit-testing, log all to test console ----
		if (System.getProperty("com.elvovex.lib.boot.plaf.test") != null) {
			// With the test property set, the console logger installed just above is replaced by a
			// filtering wrapper around the current host's logger.
			LogHolder.setLogger(new LevelFilterLogger(AppHost.current().getLogger(), null));
		}
		
		// get mapped resources ----
		this.properties = params.properties;
		
		// clean up system temp folder ----

		cleanTemp(86400000L);  // 1 day
		
		// try to load SUID for identification ----

		Storage suidStore = Registry.node("id").node("identifier.suid");
		
		String suid = null;
		
		// A failed read is only logged; suid stays null, so a new identifier is built below.
		try {
			// attempt to load
			if (suidStore.exists()) {
				suid = BatchLoader.loadTextSync((FileStorage)suidStore);
			}
		} catch (Throwable t) {
			Log.warn("Cannot load identifier-SUID from file.", t);
		}
		
		if (suid == null) {
			// create new identifier -----
			
			String mac = MacAddress.getAddress();
			if (mac != null) {
				// The MAC hash keeps its low 24 bits and is forced odd, so the Hash value is never
				// zero: 0x12345678 becomes 0x00345679. The seed is the low byte of a hash of
				// getColors().getFonts().
				SuidBuilder builder = SuidBuilder.create(Seed.create((byte)HashUtil.hashChars(getColors().getFonts())), new Hash((HashUtil.hashChars(mac) & 0x00FFFFFF) | 1));
				
				// now, store for future access...
				try {
					suidStore.create();  // if non-existing
					Transfer.saveObject(builder.getSuid(), suidStore);  // write to file
					if (suidStore.exists()) suid = BatchLoader.loadTextSync((FileStorage)suidStore);  // load back from file
				} catch (Throwable t) {
					Log.warn("Error writing & loading identifier-SUID from file.", t);
				}
			} else {
				Log.error("Cannot obtain MAC-address to build system identifier-SUID.");
			}
		}
		
		// fall-back - cannot load from file and cannot obtain MAC address
		if (suid == null) {
			// Nothing is saved in this case, so the next launch tries to load or build the
			// identifier again.
			suid = "UNKNOWN";
		}
		
		identifier = suid;
		
		// ---- load pc-native stuff ----
		
		// setup local thread-pool
		this.taskQueue = new ThreadPool(test ? 100 : 16);
		
		// load native libraries
		NativeLoader.load();
	}
	
	/**
	 * The tray is disposed before the pool; because taskQueue is nulled, a second dispose or a
	 * later enqueue throws NullPointerException. The logger is cleared only when dev is true.
	 */
	@Override
	public final void dispose(boolean dev) {
		// terminate system tray (if in use)
		if (trayReady) {
			TrayManager.dispose();
		}
		
		// release thread-pool
		taskQueue.dispose();
		taskQueue = null;
		
		if (dev == true) {
			// clear logger
			LogHolder.setLogger(null);
		}
	}
	
	public boolean isDevel() {
		return devel;
	}
	
	@Override
	protected final String getBackendName() {
		// Appends whatever the property returns, giving "Java null" if it is unset.
		return "Java " + System.getProperty("java.runtime.version");
	}

	@Override
	protected final String getSystemDetails() {
		// Each property gets its own indented line; the last one has no trailing newline.
		return new StringBuilder("  User Environment:\n")
			.append("    user.name = ").append(System.getProperty("user.name")).append("\n")
			.append("    user.home = ").append(System.getProperty("user.home")).append("\n")
			.append("    user.dir = ").append(System.getProperty("user.dir")).append("\n")
			.append("    user.country = ").append(System.getProperty("user.country")).append("\n")
			.append("    user.language = ").append(System.getProperty("user.language")).append("\n")
			.append("    user.timezone = ").append(System.getProperty("user.timezone")).append("\n")
			.append("    user.variant = ").append(System.getProperty("user.variant")).append("\n")
			.append("  Java Runtime Environment:\n")
			.append("    java.runtime.name = ").append(System.getProperty("java.runtime.name")).append("\n")
			.append("    java.runtime.version = ").append(System.getProperty("java.runtime.version")).append("\n")
			.append("    java.vendor = ").append(System.getProperty("java.vendor")).append("\n")
			.append("    java.vendor.url = ").append(System.getProperty("java.vendor.url")).append("\n")
			.append("    java.specification.name = ").append(System.getProperty("java.specification.name")).append("\n")
			.append("    java.specification.version = ").append(System.getProperty("java.specification.version")).append("\n")
			.append("    java.specification.vendor = ").append(System.getProperty("java.specification.vendor")).append("\n")
			.append("    java.home = ").append(System.getProperty("java.home")).append("\n")
			.append("  Java Virtual Machine:\n")
			.append("    java.vm.name = ").append(System.getProperty("java.vm.name")).append("\n")
			.append("    java.vm.version = ").append(System.getProperty("java.vm.version")).append("\n")
			.append("    java.vm.vendor = ").append(System.getProperty("java.vm.vendor")).append("\n")
			.append("    java.vm.specification.name = ").append(System.getProperty("java.vm.specification.name")).append("\n")
			.append("    java.vm.specification.version = ").append(System.getProperty("java.vm.specification.version")).append("\n")
			.append("    java.vm.specification.vendor = ").append(System.getProperty("java.vm.specification.vendor")).append("\n")
			.append("    java.class.version = ").append(System.getProperty("java.class.version")).toString();
	}
	
	@Override
	public final Platform getPlatform() {
		return storage;
	}
	
	@Override
	public final Logger2 getLogger() {
		return logger;
	}
	
	@Override
	public final double getElapsedSeconds() {
		// Uses floating-point division, so sub-second precision is kept.
		return (System.nanoTime() - startTime) / 1e9;
	}
	
	@Override
	public final long getCurrentTime() {
		return System.currentTimeMillis();
	}

	@Override
	public final long getElapsedMillis() {
		// Integer division truncates toward zero, as in getElapsedMicros.
		return (System.nanoTime() - startTime) / 1000000L;
	}
	
	@Override
	public final long getElapsedMicros() {
		return (System.nanoTime() - startTime) / 1000L;
	}
	
	@Override
	public final Environment getEnvironment() {
		throw new RuntimeException("Not implemented.");
	}
	
	@Override
	public final void enqueue(Worker function, Priority priority) {
		taskQueue.enqueue(function, priority);
	}
	
	@Override
	public final void sleep(long millis) {
        // An interrupt ends the sleep early and is only logged at debug level; callers see a
        // normal return.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        	// log as debug...
        	Log.debug("Error during sleep.", e);
        }
	}
	
	@Override
	public final boolean isLocked() {
		return true;
	}
	
	@Override
	public final void print(String s) {
		// for standard output...
		Output.print(s);
	}
	
	@Override
	public final boolean isDirty() {
		return true;
	}
	
	@Override
	public final void reset() {
		// terminates the application
		System.exit(0);
	}
	
	@Override
	public final boolean isCompatible(Location location) {
		// Only these six locations return true; any other value falls through and throws. supports
		// follows the same rule.
		switch (location) {
		case LOCAL: return true;
		case ASSET: return true;
		case STORE_HOME: return true;
		case STORE_CONF: return true;
		case STORE_BASE: return true;
		case STORE_TEMP: return true;
		}
		
		throw new RuntimeException("Not implemented for " + location + ".");
	}
	
	@Override
	public final boolean supports(Location location) {
		switch (location) {
			
			case LOCAL: return true;
			case ASSET: return true;
			case STORE_HOME: return true;
			case STORE_CONF: return true;
			case STORE_BASE: return true;
			case STORE_TEMP: return true;
		}
		
		throw new RuntimeException("Not implemented for " + location + ".");
	}
	
	public final LocalFile createStorage(Location location, String path) {
		// storage.isDevel() is the constructor's test flag, so test runs get canWriteAnyLocation
		// false.
		final boolean canWriteAnyLocation = !storage.isDevel();

		// Launch properties select MappedFile; without them LocatedFile resolves the path. Either
		// way a new object is built on each call.
		if (properties != null) {
			return new MappedFile(canWriteAnyLocation, location, path, properties, isDevel());
		} else {
			return new LocatedFile(canWriteAnyLocation, location, path, isDevel());
		}
	}

	@Override
	public final long getFreeSpace(Location location) {
		// supports either returns true or throws, so an unlisted location throws here instead of
		// reaching the return of 0.
		if (supports(location)) {
			// An empty path names the location's root; java.io.File reports 0 if that path is not
			// an existing partition.
			return createStorage(location, "").getFile().getAbsoluteFile().getUsableSpace();
		}
		
		return 0L;
	}

	@Override
	public final long getTotalSpace(Location location) {
		if (supports(location)) {
			return createStorage(location, "").getFile().getAbsoluteFile().getTotalSpace();
		}
		
		return 0L;
	}
	
	@Override
	public final WebSource getWebSource(String path) {
		return new WebResource(path, isDevel());
	}
	
	@Override
	protected final void printError(String s) {
		// for error output...
		Output.printError(s);
	}
	
	@Override
	public final void printWarning(String s) {
		// for warning output...
		Output.printWarning(s);
	}
	
	@Override
	public final RandomSource getRandom() {
		return SecureRandomGenerator.create();
	}
	
	/**
	 * A null icon, normal image or version tears down any existing tray. Otherwise the old tray is
	 * disposed and a new one is created, so at most one tray is active. clickHandler is passed on
	 * unchecked.
	 */
	public final void setupTray(Bitmap icon, Bitmap normal, String version, TrayClickHandler clickHandler) {
		// terminate old icon (if exists)
		if (icon == null || normal == null || version == null) {
			if (trayReady) {
				TrayManager.dispose();
				trayReady = false;
			}
		} else {
			// prepare system tray
			if (trayReady) TrayManager.dispose();
			TrayManager.create(icon, normal, version, clickHandler);
			trayReady = true;
		}
	}
	
	@Override
	public final void showMessage(String title, String text, int type, int time) {
		// setupTray must have succeeded first; without a tray this throws instead of falling back
		// to console output.
		if (trayReady) {
			TrayManager.showMessage(title, text, type);
		} else {
			throw new RuntimeException("System tray not setup.");
		}
	}
	
	@Override
	public final void flush() {
		if (trayReady) {
			// Like showMessage, this requires an active tray and throws otherwise.
			TrayManager.resetIcon();
		} else {
			throw new RuntimeException("System tray not setup.");
		}
	}
	
	@Override
	public Storage getStorage(Location location, String path) {
		return createStorage(location, path);  // create platform storage
	}
	
}
