package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Static access point that holds at most one tray icon for the process.
 */
public final class SystemTrayFacade {

	private static SystemTrayIcon tray = null;
	

	public static boolean isSupported() {
		return SystemTrayIcon.isSupported();
	}

	// initialize system tray
	public static void init(Bitmap normalIcon, Bitmap alertIcon, String appName, final ActivationListener listener) {
		if (isSupported()) {
			if (tray == null) {
				// Stays null if creation failed, so later calls do nothing.
				tray = SystemTrayIcon.create(normalIcon, alertIcon, appName, listener);
			}
		}
		else {
        	System.err.println("SystemTray: not supported!");
		}
	}
	
	// set message to be shown (and the alert state)
	public static void showMessage(String caption, String text, int state) {
		if (tray != null) {
			// The state is set before the message so the blink timer starts before the notice is
			// shown.
			tray.setState(state);
			tray.showMessage(caption, text);
		}
	}
	
	// reset the message to be shown (no need to repeat anymore)
	public static void resetState() {
		if (tray != null) {
			// Clears the message as well, stopping repeats.
			tray.setState(0);
		}
	}
	
	// shutdown system tray
	public static void shutdown() {
		if (tray != null) {
			tray.dispose();
			tray = null;
		}
	}
}
