package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.render.task.Checkable;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.locale.Locale;

/**
 * Application services of the running platform, reached through BootController.systemInfo.
 */
public interface SystemFacade {

	/**
	 * The kind of platform (desktop, browser, movable device) the application runs on.
	 */
	public PlatformCategory getPlatformCategory();

	/**
	 * The platform (operating system or device kind) the application runs on.
	 */
	public Platform getPlatform();

	/**
	 * The build configuration: version, build time, market and paths of the application.
	 */
	public BuildConfig getBuildConfig();

	/**
	 * True when this platform can open content (a link or file) in an outside application.
	 */
	public boolean canOpen();

	/**
	 * Opens the content (a link or file) in an outside application.
	 */
	public void open(String target);

	/**
	 * The platform's own logger (console, system log).
	 */
	public Logger2 getLogger();

	/**
	 * True when called on the thread that runs the render loop.
	 */
	public boolean isRenderThread();

	/**
	 * Hands the worker to the render loop, which runs it on the render thread.
	 */
	public void runOnRenderThread(Worker worker);

	/**
	 * Blocks the calling (non-render) thread until the workers handed to runOnRenderThread before
	 * this call have run: a marker worker is queued behind them and awaited.
	 */
	public default void waitForTasks() {
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		runOnRenderThread(elapsed -> {
			done.countDown();
			return -1;
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * A monotonic time in microseconds, for measuring intervals.
	 */
	public long getTimeMicros();

	/**
	 * Blocks the calling thread for the given time.
	 */
	public void sleep(long millis);

	/**
	 * Ends the application.
	 */
	public void quit();

	/**
	 * True when the platform lets the user quit the application from within it (menus offer a
	 * Quit item only then).
	 */
	public boolean canQuit();

	/**
	 * True when called on the thread that runs the user interface.
	 */
	public boolean isUiThread();

	/**
	 * Hands the worker to the user interface thread.
	 */
	public void runOnUiThread(Worker worker);

	/**
	 * Queues the worker on the platform's worker pool; it runs again for as long as its execute
	 * returns a delay, and is dropped once it returns -1.
	 */
	public void schedule(Worker worker);

	/**
	 * As schedule, with the given priority.
	 */
	public void schedule(Worker worker, Priority priority);

	/**
	 * Posts the worker to run with the next frame.
	 */
	public void post(Worker worker);

	/**
	 * Submits the worker to the background pool.
	 */
	public void submit(Worker worker);

	/**
	 * Runs the worker on a background thread.
	 */
	public void execute(Worker worker);

	/**
	 * As execute, with the given priority.
	 */
	public void execute(Worker worker, Priority priority);

	/**
	 * Runs the worker off the render and user interface threads.
	 */
	public void runInBackground(Worker worker);

	/**
	 * The current time in milliseconds.
	 */
	public long getTime();

	/**
	 * The system clipboard (the platform's Platform.getFileManager()): its name is the copied text
	 * and its parent the copied image.
	 */
	public Node getClipboard();

	/**
	 * Whether the machine has more than one processor core; caches are sized larger on such machines.
	 */
	public default boolean isMultiCore() {
		return Runtime.getRuntime().availableProcessors() > 1;
	}

	/**
	 * Whether the virtual machine runs a 64-bit architecture; caches are sized larger there.
	 */
	public default boolean is64Bit() {
		String arch = System.getProperty("os.arch");
		return arch != null && arch.contains("64");
	}

	/**
	 * True when the network connection is slow (the platform's own measure).
	 */
	public boolean isSlowNetwork();

	/**
	 * True when the platform polls running work (such as the background music player's track
	 * watch) at the fast rate.
	 */
	public boolean isFastPolling();

	/**
	 * True when started from a local build rather than an installed release.
	 */
	public boolean isLocal();

	/**
	 * True when started from a development environment (IDE).
	 */
	public boolean isIde();

	/**
	 * True when the application data is read from the class path.
	 */
	public boolean isClassPath();

	/**
	 * True when started from the executable folder of the store installation ("{STORE}/exec").
	 */
	public boolean isStoreExec();

	/**
	 * True when the store keeps user and temporary data in separate folders.
	 */
	public boolean isStoreSeparated();

	/**
	 * True when pixel buffers are uploaded straight into textures (no temporary texture in between).
	 */
	public boolean usesDirectBuffers();

	/**
	 * True when the store configuration is built into the application (no external configuration).
	 */
	public boolean isConfigBuiltIn();

	/**
	 * True when logging should include trace entries.
	 */
	public boolean isTraceLogging();

	/**
	 * True when logging should include trace failures (but not all trace entries).
	 */
	public boolean isTraceErrorLogging();

	/**
	 * A description of the application services for the log and crash reports.
	 */
	public String getInfo();

	/**
	 * The number of the current frame of the render loop; it stays the same within one frame.
	 */
	public long getFrame();

	/**
	 * The locale of the operating system, or null when the platform does not tell.
	 */
	public Locale getLocale();

	/**
	 * Adds a check asked before the application closes; closing goes ahead only when every check is ready.
	 */
	public void addCheck(Checkable check);

	public void removeCheck(Checkable check);

	/**
	 * Returns what the device is capable of.
	 */
	public DeviceFeatures getFeatures();
}
