package com.elvovex.lib.boot.control;

/**
 * Static access point to the services of the running platform, one facade per kind of service.
 * The platform implementation fills the fields while it starts up; before that they are null.
 */
public final class BootController {

	/**
	 * Application services: platform kind, time, threads and logging.
	 */
	public static volatile SystemFacade systemInfo;

	private BootController() {
		// static access only
	}
}
