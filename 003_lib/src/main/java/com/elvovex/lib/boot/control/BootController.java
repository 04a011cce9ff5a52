package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.render.task.Worker;

/**
 * Static access point to the services of the running platform, one facade per kind of service.
 * The platform implementation fills the fields while it starts up; before that they are null.
 */
public final class BootController {

	/**
	 * Application services: platform kind, time, threads and logging.
	 */
	public static volatile SystemFacade systemInfo;

	/**
	 * Graphics services: display, bitmaps and tile sources.
	 */
	public static volatile ContentLoader contentLoader;

	/**
	 * Input and plugin services: keyboard and optional features.
	 */
	public static volatile ResourceCatalog resourceCatalog;

	/**
	 * Network services: requests and links opened outside the application.
	 */
	public static volatile DebugTools debugTools;

	/**
	 * File services: storage, temporary files and dropped files.
	 */
	public static volatile ListenerFacade listenerFacade;

	/**
	 * User services: the signed-in user and the store services.
	 */
	public static volatile DisplayFacade displayFacade;

	/** The platform set last by any thread. */
	private static volatile Platform plaf;

	/** The platform set by the current thread, if any. */
	private static final ThreadLocal<Platform> threadPlaf = new ThreadLocal<Platform>();

	private BootController() {
		// static access only
	}

	/**
	 * Returns the platform of the current thread, or else the platform set last.
	 */
	public static Platform getPlaf() {
		Platform platform = threadPlaf.get();
		return platform != null ? platform : plaf;
	}

	/**
	 * Sets the platform of the current thread; null clears it.
	 */
	public static void setPlaf(Platform platform) {
		if (platform == null) {
			threadPlaf.remove();
		} else {
			threadPlaf.set(platform);
			plaf = platform;
		}
	}

	/**
	 * True when the current thread has its own platform.
	 */
	public static boolean hasThreadPlaf() {
		return threadPlaf.get() != null;
	}

	/**
	 * Runs the worker in the background.
	 */
	public static void execute(Worker worker) {
		systemInfo.execute(worker);
	}

	/**
	 * Schedules the worker on the application's main loop.
	 */
	public static void schedule(Worker worker) {
		systemInfo.schedule(worker);
	}

	/**
	 * True when the platform reports a slow network connection.
	 */
	public static boolean isSlowNetwork() {
		return systemInfo.isSlowNetwork();
	}
}
