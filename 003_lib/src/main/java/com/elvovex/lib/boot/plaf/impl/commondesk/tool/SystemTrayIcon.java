package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;

import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;

import javax.swing.SwingUtilities;

/**
 * A tray icon whose fields are filled in by TrayInitializer on the Swing thread and read by other
 * threads under lock.
 */
public final class SystemTrayIcon {

	TrayIcon trayIcon;
	Image iconImage;
	Image altIconImage;
	/**
	 * A value of 0 means notices are never repeated.
	 */
	long repeatInterval; // milliseconds (60000 = 1 minute) 
	
	final Object lock = new Object();
	
	String messageTitle;
	String messageText;
	/**
	 * Long.MIN_VALUE marks that no message is set.
	 */
	long messageTime; // milliseconds
	
	int state;
	long stateTime;
	
	boolean stopped;
	
	private SystemTrayIcon() {
	}
	
	/**
	 * Creates the system tray icon from the given params.
	 * 
	 * @param icon The icon (CLEAN IMAGE AT 100%, 32x32 pixel size)
	 * @param altIcon The alternative icon (ATTENTION!!!)
	 * @param tooltip The tooltip to display
	 * @param listener The listener
	 * @return The (potential) system tray icon, otherwise NULL
	 */
	public static SystemTrayIcon create(final Bitmap icon, final Bitmap altIcon, final String tooltip, final ActivationListener listener) {
		Log.debug("System Tray: Creating...");
		if (isSupported()) {
			final SystemTrayIcon tray = new SystemTrayIcon();

			// A one-element array lets the Swing-thread task signal completion back to this
			// thread. It is not volatile, so visibility is not guaranteed.
			final boolean done[] = { false };
			SwingUtilities.invokeLater(new TrayInitializer(icon, altIcon, tooltip, tray, listener, done));
			
			// wait for up to 2 seconds until done...
			long waitTimeMs = 2000;
			// 200 sleeps of 10 ms give at most 2 seconds. After that the tray is returned even if
			// its fields are still unset.
			while ((!(done[0])) && (waitTimeMs > 0)) {
				// sleep:
				long sleepTimeMs = 10;
				try { Thread.sleep(sleepTimeMs); } catch (Exception e) {};
				waitTimeMs -= sleepTimeMs;
			}
			
			// note: if problem occurred we just return an unintialized tray...
			
			return tray;
		}
		else {
			Log.warn("System tray icon could not be created.");
			return null;
		}
	}
	
	public static boolean isSupported() {
		try {
			// getSystemTray throws when the tray is unsupported, and the catch below turns that
			// into false.
			SystemTray tray = SystemTray.getSystemTray();
			if (tray == null)
				return false; // no tray available!
			
			return SystemTray.isSupported();
		}
		catch (Throwable t) {
			// (thrown when it's not supported (note: exception from SystemTray.java class)
			Log.error(t, "System tray not supported.");
			return false;
		}
	}
	
	/**
	 * Sets the tray state. State 0 also clears the current message.
	 * 
	 * @param state The new state.
	 */
	public void setState(int state) {
		synchronized (lock) {
			if (state != this.state) {
				this.state = state;
				// The time comes from nanoTime divided by 1000000, which gives milliseconds. It is
				// monotonic but unrelated to wall-clock time.
				this.stateTime = System.nanoTime() / 1000000; // new time in milliseconds
			}
			
			if (state == 0) {
				this.messageTitle = null;
				this.messageText = null;
				this.messageTime = Long.MIN_VALUE;
			}
		}
	}
	
	/**
	 * Shows a balloon message popup unless the same message is already set.
	 * 
	 * @param messageTitle The caption of the message.
	 * @param messageText The message text to display.
	 */
	public void showMessage(final String messageTitle, final String messageText) {
		try {
			boolean display = false;
			
			synchronized (lock) {
				// Only a message with a different title or text is shown. If the stored title or
				// text is null, the message always displays.
				if (!((this.messageTitle != null) && (this.messageText != null) && this.messageTitle.equals(messageTitle) && this.messageText.equals(messageText))) {
					this.messageTitle = messageTitle;
					this.messageText = messageText;
					this.messageTime = System.nanoTime() / 1000000; // new time in milliseconds
					display = true;
				}
			}
			
			if (display) {
				// The balloon is shown outside the lock and on the Swing thread.
				SwingUtilities.invokeLater(new ShowMessageTask(this, messageTitle, messageText));
			}
		}
		catch (Throwable t) {
			Log.error(t, "System tray message display error.");
		}
	}
	
	/**
	 * Dispose of the system tray icon.
	 */
	public void dispose() {
		// stop notice thread:
		synchronized (this.lock) {
			// Setting the flag under lock lets the notice thread see the stop request.
			this.stopped = true;
		}
		
		// remove on the Swing thread:
		SwingUtilities.invokeLater(new DisposeTask(this));
	}
	
}
