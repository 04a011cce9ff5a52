package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;

/**
 * Static access point that holds at most one system tray icon for the process.
 */
public final class TrayManager {

	private static SystemTrayIcon tray = null;

	private TrayManager() {
	}

	/**
	 * Creates the tray icon unless one exists; does nothing (but log) where the system has no tray.
	 */
	public static void setup(Bitmap icon, Bitmap altIcon, String tooltip, ActivationListener listener) {
		if (SystemTrayIcon.isSupported()) {
			if (tray == null) {
				// Stays null if creation failed, so later calls do nothing.
				tray = SystemTrayIcon.create(icon, altIcon, tooltip, listener);
			}
		} else {
			Log.warn("System Tray: not supported!");
		}
	}

	/**
	 * Shows the message; a non-zero state makes the icon blink and repeats the notice.
	 */
	public static void showMessage(String title, String text, int state) {
		if (tray != null) {
			// The state is set before the message so the blink timer starts before the notice is
			// shown.
			tray.setState(state);
			tray.showMessage(title, text);
		}
	}

	/**
	 * Resets the state (normal icon, no more repeated notice).
	 */
	public static void hide() {
		if (tray != null) {
			tray.setState(0);
		}
	}

	/**
	 * Removes the tray icon.
	 */
	public static void remove() {
		if (tray != null) {
			tray.dispose();
			tray = null;
		}
	}

}
