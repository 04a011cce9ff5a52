package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.TrayIcon;

/**
 * Shows the balloon message of the tray icon; runs on the Swing thread.
 */
class ShowMessageTask implements Runnable {
	
	final SystemTrayIcon tray;
	final String messageTitle;
	final String messageText;
	
	ShowMessageTask(final SystemTrayIcon tray, final String messageTitle, final String messageText) {
		this.tray = tray;
		this.messageTitle = messageTitle;
		this.messageText = messageText;
	}

	@Override
	public void run() {
		try {
			// The icon is gone once the tray was disposed.
			if (this.tray.trayIcon != null) {
				this.tray.trayIcon.displayMessage(this.messageTitle, this.messageText, TrayIcon.MessageType.NONE);
			}
		}
		catch (Throwable t) {
			Log.error(t, "System tray message display error.");
		}
	}
	
}
