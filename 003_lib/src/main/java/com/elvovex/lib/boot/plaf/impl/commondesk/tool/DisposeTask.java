package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.SystemTray;

/**
 * Removes the tray icon from the system tray; runs on the Swing thread after the notice thread
 * was told to stop.
 */
class DisposeTask implements Runnable {
	
	final SystemTrayIcon tray;
	
	DisposeTask(final SystemTrayIcon tray) {
		this.tray = tray;
	}

	@Override
	public void run() {
		if (this.tray.trayIcon != null) {
			SystemTray.getSystemTray().remove(this.tray.trayIcon);
			this.tray.trayIcon = null;
		}
	}
	
}
