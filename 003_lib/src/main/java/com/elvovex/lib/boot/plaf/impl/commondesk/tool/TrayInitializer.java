/*
 * Runs on the Swing thread for SystemTrayIcon.create to build and install the tray icon. It checks
 * both bitmaps are 32x32, loads the saved repeat interval, converts and if needed scales the
 * images, and resets the message and state fields. It then wires the click, open, interval and
 * quit menus, adds the icon and starts the NoticeThread. Failures are logged, not thrown, and the
 * shared done flag is set either way, so create stops polling.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.AllowedCharsFilter;
import com.elvovex.lib.text.StringUtil2;

import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;

class TrayInitializer implements Runnable {
	
	final Bitmap icon;
	final Bitmap altIcon;
	final String tooltip;
	final SystemTrayIcon tray;
	final ActivationListener listener;
	
	/**
	 * A one-element array shared with SystemTrayIcon.create, which polls element 0 for up to two
	 * seconds. The array lets this runnable write a value the caller can see.
	 */
	final boolean[] doneFlag;

	TrayInitializer(final Bitmap icon, final Bitmap altIcon, final String tooltip, final SystemTrayIcon tray, final ActivationListener listener, final boolean[] doneFlag) {
		this.icon = icon;
		this.altIcon = altIcon;
		this.tooltip = tooltip;
		this.tray = tray;
		this.listener = listener;
		this.doneFlag = doneFlag;
	}
	
	@Override
	public void run() {
		try {
			// check image size:
			if ((this.icon.getWidth() != 32) || (this.icon.getHeight() != 32) || (this.altIcon.getWidth() != 32) || (this.altIcon.getHeight() != 32)) {
				// Reached when either bitmap is not exactly 32 by 32. The catch below logs it,
				// nothing is installed, and the tray stays uninitialized. A null icon ends the
				// same way through a NullPointerException.
				throw new RuntimeBootException("System tray icon not in 32x32.");
			}
			
			// prepare tray:
			SystemTray tray = SystemTray.getSystemTray();
			// The platform's preferred tray icon size decides below whether the 32x32 images are
			// rescaled.
			Dimension trayIconSize = tray.getTrayIconSize();
			
			// determine preferences:
			Preferences prefs = Preferences.userRoot();

			// get user pref for notice interval:
			String prefKey = "pref_" + AllowedCharsFilter.replaceDisallowed("abcdefghijklmnopqrstuvwxyz0123456789", StringUtil2.toLower(this.tooltip), "_"); 
			// The key comes from the lowercased tooltip after AllowedCharsFilter replaces
			// characters outside a-z and 0-9 using "_", so tooltips that differ only in case share
			// a key. With nothing stored, the interval defaults to 10 * 60000 = 600000 ms.
			this.tray.repeatInterval = prefs.getLong(prefKey, 10 /*min*/ * 60000);
			
			// prepare images:
			this.tray.iconImage = new ImageIcon(ImageConverter.toBufferedImage(this.icon)).getImage();
			this.tray.altIconImage = new ImageIcon(ImageConverter.toBufferedImage(this.altIcon)).getImage();			
			// Scales only when the tray size is not 32x32; a 16x16 tray, for example, gets
			// smooth-scaled 16x16 copies of both images.
			if ((trayIconSize.getWidth() != 32.0) || (trayIconSize.getHeight() != 32.0)) {
				this.tray.iconImage = this.tray.iconImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);
				this.tray.altIconImage = this.tray.altIconImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);
			}
			
			// other base parameters:
			this.tray.messageTitle = null;
			this.tray.messageText = null;
			// Long.MIN_VALUE marks that no message has been shown, the same value setState(0)
			// writes when clearing a message.
			this.tray.messageTime = Long.MIN_VALUE;
			
			// State 0 at time 0 is the starting point; setState records a new time only when the
			// state changes.
			this.tray.state = 0;
			this.tray.stateTime = 0;
			
			// create tray:
			this.tray.trayIcon = new TrayIcon(this.tray.iconImage);
			this.tray.trayIcon.setToolTip(this.tooltip);
			this.tray.trayIcon.setImageAutoSize(true);
			// A single left click activates the app through TrayClickListener.
			this.tray.trayIcon.addMouseListener(new TrayClickListener(this));

			// build popup menu:
			MenuItem openItem = new MenuItem("Open App...");
			openItem.addActionListener(new OpenAppListener(this));
			
			// define popup menu for repeat notices:
			final CheckboxMenuItem every5MinItem = new CheckboxMenuItem("Repeat Notices: every 5 minutes");
			// Each item starts checked only if the loaded interval equals its value. A stored
			// value matching none, such as 20 minutes, leaves all six unchecked until the user
			// picks one.
			every5MinItem.setState(this.tray.repeatInterval == (5 /*min*/ * 60000));
			final CheckboxMenuItem every10MinItem = new CheckboxMenuItem("Repeat Notices: every 10 minutes");
			every10MinItem.setState(this.tray.repeatInterval == (10 /*min*/ * 60000));
			final CheckboxMenuItem every15MinItem = new CheckboxMenuItem("Repeat Notices: every 15 minutes");
			every15MinItem.setState(this.tray.repeatInterval == (15 /*min*/ * 60000));
			final CheckboxMenuItem every30MinItem = new CheckboxMenuItem("Repeat Notices: every 30 minutes");
			every30MinItem.setState(this.tray.repeatInterval == (30 /*min*/ * 60000));
			final CheckboxMenuItem every1HourItem = new CheckboxMenuItem("Repeat Notices: every 1 hour");
			every1HourItem.setState(this.tray.repeatInterval == (60 /*min*/ * 60000));
			final CheckboxMenuItem neverItem = new CheckboxMenuItem("Repeat Notices: never/OFF");
			neverItem.setState(this.tray.repeatInterval == 0);
			
			// assign intervals listener:
			RepeatIntervalListener repeatIntervalListener = new RepeatIntervalListener(this, every5MinItem, every10MinItem, every15MinItem, every30MinItem, every1HourItem, neverItem, prefs, prefKey);
			// One listener serves all six items, so after any change it can re-sync every checkbox
			// and write the shared preference key.
			every5MinItem.addItemListener(repeatIntervalListener);
			every10MinItem.addItemListener(repeatIntervalListener);
			every15MinItem.addItemListener(repeatIntervalListener);
			every30MinItem.addItemListener(repeatIntervalListener);
			every1HourItem.addItemListener(repeatIntervalListener);
			neverItem.addItemListener(repeatIntervalListener);
			
			MenuItem quitItem = new MenuItem("Quit");
			quitItem.addActionListener(new QuitAction());
			
			final PopupMenu popup = new PopupMenu();
			popup.add(openItem);
			
			// add and assemble popup:
			popup.addSeparator();
			popup.add(every5MinItem);
			popup.add(every10MinItem);
			popup.add(every15MinItem);
			popup.add(every30MinItem);
			popup.add(every1HourItem);
			popup.add(neverItem);
			popup.addSeparator();
			popup.add(quitItem);
			
			// assign popup to tray and install to system:
			this.tray.trayIcon.setPopupMenu(popup);
			// Adding the icon to the system tray makes it visible. If this throws, the notice
			// thread below never starts.
			tray.add(this.tray.trayIcon);
	
			Log.debug("System Tray: Thread...");
	
			// start notice thread off:
			this.tray.stopped = false;
			// stopped is cleared before the thread starts; SystemTrayIcon.dispose sets it under
			// the lock to stop the thread.
			NoticeThread thread = new NoticeThread(this.tray);
			thread.start();
		}
		catch (Throwable t) {
			// create still returns the tray object in this case, possibly with no trayIcon.
			Log.error(t, "System tray icon could not be created.");
		}
		finally {
			// done:
			this.doneFlag[0] = true;
		}
	}
	
}
