package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.Image;
import java.awt.TrayIcon;

/**
 * Background loop that blinks the tray icon while the state is non-zero and repeats the current
 * notice every repeat interval; ends once the tray is stopped.
 */
final class NoticeThread extends Thread {
	
	final TrayInitializer owner;
	
	NoticeThread(final TrayInitializer owner) {
		this.owner = owner;
		setDaemon(true);
	}
	
	@Override
	public void run() {
		final SystemTrayIcon tray = this.owner.tray;
		
		// starts with the normal icon
		boolean iconWasNormal = true;
		while (true) {
			boolean stopped;
			int state;
			long stateTime;
			synchronized (tray.lock) {
				stopped = tray.stopped;
				state = tray.state;
				stateTime = tray.stateTime;
			}
			if (stopped) {
				// all done
				return;
			}
			
			Image newImage = null;
			if (state == 0) {
				// no state: normal icon
				if (!iconWasNormal) {
					newImage = tray.iconImage;
					iconWasNormal = true;
				}
			}
			else {
				// state set: blink between the alternative and the normal icon, 1200 ms a cycle
				long toggleTime = 1200;
				long toggleMillis = System.nanoTime() / 1000000 - stateTime;
				if ((toggleMillis % toggleTime) < toggleTime / 2) {
					if (iconWasNormal) {
						newImage = tray.altIconImage;
						iconWasNormal = false;
					}
				}
				else {
					if (!iconWasNormal) {
						newImage = tray.iconImage;
						iconWasNormal = true;
					}
				}
				
				// repeat the notice when its interval passed (0 = never)
				String messageTitle;
				String messageText;
				boolean repeat = false;
				synchronized (tray.lock) {
					messageTitle = tray.messageTitle;
					messageText = tray.messageText;
					if ((messageTitle != null) && (messageText != null) && (tray.repeatInterval != 0)) {
						long dt = System.nanoTime() / 1000000 - tray.messageTime;
						if (dt >= tray.repeatInterval) {
							tray.messageTime += tray.repeatInterval;
							repeat = true;
						}
					}
				}
				if (repeat) {
					try {
						tray.trayIcon.displayMessage(messageTitle, messageText, TrayIcon.MessageType.NONE);
					}
					catch (Throwable t) {
						Log.error(t, "System tray message display error.");
					}
				}
			}
			
			if (newImage != null) {
				try {
					tray.trayIcon.setImage(newImage);
				}
				catch (Throwable t) {
					Log.error(t, "System tray icon update error.");
				}
			}
			
			// sleep well below the half cycle, so both icons show
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				Log.warn(e, "Error during sleep.");
			}
		}
	}
	
}
