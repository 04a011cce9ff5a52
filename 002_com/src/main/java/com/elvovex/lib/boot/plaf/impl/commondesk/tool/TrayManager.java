/*
 * Static front end over one shared SystemTrayIcon. create builds the icon only when the tray is
 * supported and none exists yet, and it can build a new one after dispose. showMessage sets the
 * blink state before showing the text, and resetIcon returns the state to 0. Each method except
 * create does nothing while no tray exists.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.draw.Bitmap;

/**
 * Easy use of the SystemTrayIcon.
 *
 */
public final class TrayManager {
	
	private static SystemTrayIcon tray = null;
	
	public static boolean isSupported() {
		return SystemTrayIcon.isSupported();
	}
	
	public static void create(Bitmap icon, Bitmap alternateIcon, String tooltip, final TrayClickHandler handler) {
		if (isSupported()) {
			if (tray == null) {
				tray = SystemTrayIcon.create(icon, alternateIcon, tooltip, handler);
			}
		} else {
			System.err.println("SystemTray: not supported!");
		}
	}
	
	public static void showMessage(String title, String info, int state) {
		if (tray != null) {
			tray.setState(state);
			tray.showMessage(title, info);
		}
	}
	
	public static void resetIcon() {
		if (tray != null) {
			tray.setState(0);
		}
	}
	
	public static void dispose() {
		if (tray != null) {
			tray.dispose();
			tray = null;
		}
	}
}
