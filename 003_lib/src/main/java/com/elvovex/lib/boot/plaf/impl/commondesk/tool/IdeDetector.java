package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;

/**
 * Tells whether the application was started from an IDE (the "runInIDE" system property, or the
 * -DrunInIDE argument once AppLauncher has read the arguments).
 */
public final class IdeDetector {

	private IdeDetector() {
	}

	public static boolean isRunningInIde() {
		return AppLauncher.runInIde || (System.getProperty("runInIDE") != null);
	}
}
