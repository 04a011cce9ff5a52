package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.base.graphics.Bitmap;
import com.elvovex.lib.boot.base.graphics.desktop.BitmapConverter;
import com.elvovex.lib.common.util.StringFilter;
import com.elvovex.lib.common.util.StringUtil;

import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;

/**
 * Desktop tray icon that swaps between a normal and an alert image and repeats the last notice at
 * a user-chosen interval kept in user preferences.
 */
public final class SystemTrayIcon {
	
	private SystemTrayIcon() { /* create through factory (create) */}
	
    /**
     * Returns null, never throws, when the tray is unsupported or any step fails; callers must
     * check for null.
     */
    public static SystemTrayIcon create(Bitmap normalIcon, Bitmap alertIcon, String appName, final ActivationListener callback) {
    	if (isSupported()) {
	    	try {
	    		// Both bitmaps must be exactly 32x32 before any scaling; other sizes end in the
	    		// catch below and return null.
	    		if (normalIcon.getWidth() != 32 ||
	    			normalIcon.getHeight() != 32 ||
	    			alertIcon.getWidth() != 32 ||
	    			alertIcon.getHeight() != 32) {

	    			// only 32x32 icons supported
	    			throw new BootException2("System tray icon not in 32x32.");
	    		}

	    		final SystemTray systemTray = SystemTray.getSystemTray();

	    		// get the size of system tray icons
	    		Dimension trayIconSize = systemTray.getTrayIconSize();


	    		// create tray icon
	    		SystemTrayIcon trayIcon = new SystemTrayIcon();
	    		

	    		// get persisted notice interval setting
	    		Preferences pref = Preferences.userRoot();
	    		// The key keeps only lowercase letters and digits of the normalized app name, with
	    		// "_" for the rest, so each app stores its own interval.
	    		String intervalSettingName = "pref_" + StringFilter.filter("abcdefghijklmnopqrstuvwxyz0123456789", StringUtil.normalize(appName), "_");	
	    		// Stored in milliseconds; 600000 (10 * 60 * 1000) is used when nothing has been
	    		// saved yet.
	    		trayIcon.repeatInterval = pref.getLong(intervalSettingName, 10 * 60 * 1000); // defaults to 10 minutes
	    		

	    		// get images (needs to scale if not 32x32)
	    		trayIcon.normalImage = new ImageIcon(BitmapConverter.toAwt(normalIcon)).getImage();
	    		trayIcon.alertImage = new ImageIcon(BitmapConverter.toAwt(alertIcon)).getImage();
	    		// Scaling happens only when the platform's tray size differs from 32x32, e.g.
	    		// 16x16 on some systems.
	    		if (trayIconSize.getWidth() != 32 || trayIconSize.getHeight() != 32) {
	        		trayIcon.normalImage = trayIcon.normalImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);
	        		trayIcon.alertImage = trayIcon.alertImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);	  			
	    		}


	    		// set initial values
	    		trayIcon.messageCaption = null;
	    		trayIcon.messageText = null;
	    		// Long.MIN_VALUE marks "no message shown yet" and is reset to the same value in
	    		// setState(0).
	    		trayIcon.lastMessageTime = Long.MIN_VALUE;
	    		trayIcon.state = 0;
	    		// Blink phase is measured from this time in milliseconds, so the alert image shows
	    		// first after each state change.
	    		trayIcon.stateChangeTime = 0;


	    		// add actual tray icon
	    		trayIcon.trayIcon = new TrayIcon(trayIcon.normalImage);
	    		trayIcon.trayIcon.setToolTip(appName);
	    		trayIcon.trayIcon.setImageAutoSize(true);
	            trayIcon.trayIcon.addMouseListener(new TrayClickListener(callback));
	            
	            
	            // create various menus
	            MenuItem openAppMenuItem = new MenuItem("Open App...");
	            openAppMenuItem.addActionListener(new OpenAppAction(callback));
	            
	            CheckboxMenuItem mins5MenuItem = new CheckboxMenuItem("Repeat Notices: every 5 minutes");
	            // Only one checkbox can match the loaded interval; a stored value outside the
	            // menu's choices leaves all of them unchecked.
	            mins5MenuItem.setState(trayIcon.repeatInterval == 5 * 60 * 1000);
	            
	            CheckboxMenuItem mins10MenuItem = new CheckboxMenuItem("Repeat Notices: every 10 minutes");
	            mins10MenuItem.setState(trayIcon.repeatInterval == 10 * 60 * 1000);
	            
	            CheckboxMenuItem mins15MenuItem = new CheckboxMenuItem("Repeat Notices: every 15 minutes");
	            mins15MenuItem.setState(trayIcon.repeatInterval == 15 * 60 * 1000);

	            CheckboxMenuItem mins30MenuItem = new CheckboxMenuItem("Repeat Notices: every 30 minutes");
	            mins30MenuItem.setState(trayIcon.repeatInterval == 30 * 60 * 1000);

	            CheckboxMenuItem mins60MenuItem = new CheckboxMenuItem("Repeat Notices: every 1 hour");
	            mins60MenuItem.setState(trayIcon.repeatInterval == 60 * 60 * 1000);

	            CheckboxMenuItem neverMenuItem = new CheckboxMenuItem("Repeat Notices: never/OFF");
	            neverMenuItem.setState(trayIcon.repeatInterval == 0);
	
	            // One listener serves all six items so it can re-sync every checkbox after any
	            // selection.
	            RepeatIntervalListener repeatIntervalListener = new RepeatIntervalListener(mins5MenuItem, trayIcon, mins10MenuItem, mins15MenuItem, mins30MenuItem, mins60MenuItem, neverMenuItem, pref, intervalSettingName);
	            mins5MenuItem.addItemListener(repeatIntervalListener);
	            mins10MenuItem.addItemListener(repeatIntervalListener);
	            mins15MenuItem.addItemListener(repeatIntervalListener);
	            mins30MenuItem.addItemListener(repeatIntervalListener);
	            mins60MenuItem.addItemListener(repeatIntervalListener);
	            neverMenuItem.addItemListener(repeatIntervalListener);

	            MenuItem quitAppMenuItem = new MenuItem("Quit");
	            quitAppMenuItem.addActionListener(new QuitAction());
	            
	            
	            // create tray popup
	            PopupMenu popup = new PopupMenu();
	            popup.add(openAppMenuItem);
	            popup.addSeparator();
	            popup.add(mins5MenuItem);
	            popup.add(mins10MenuItem);
	            popup.add(mins15MenuItem);
	            popup.add(mins30MenuItem);
	            popup.add(mins60MenuItem);
	            popup.add(neverMenuItem);
	            popup.addSeparator();
	            popup.add(quitAppMenuItem);
	            trayIcon.trayIcon.setPopupMenu(popup);


	    		// add after all actions
	    		systemTray.add(trayIcon.trayIcon);
	    		
	    		
	    		// track closing
	            trayIcon.closed = false;
	            
	            
	            // start refresh/notice thread
	            new NoticeThread(trayIcon).start();
	            
	    		// done!
	    		return trayIcon;
	    	} 
	        catch (Throwable e) {
	        	// Any failure, including an AWT or headless error, is logged and reported as null
	        	// rather than thrown.
	        	System.err.println("System tray icon could not be created: " + e);
	        	e.printStackTrace();
	        	return null;
			}
    	}
    	else {
        	System.err.println("System tray icon could not be created.");
        	return null;
    	}
    }
    
    /**
     * A null tray or any Throwable, e.g. in headless environments, is reported as unsupported.
     */
    public static boolean isSupported() {
    	try {
			if (SystemTray.getSystemTray() == null) {
				return false;
			}
			return SystemTray.isSupported();
		} catch (Throwable e) {
        	System.err.println("System tray not supported: " + e);
        	e.printStackTrace();
        	return false;
		}
    }

          
    // normal and alert image, alternated to show a blinking effect
    Image normalImage;
    Image alertImage;

    // notice repeat interval in milliseconds (0 = never)
    long repeatInterval;

    // need thread safety
    final Object lock = new Object(); 
    
    String messageCaption;
    String messageText;
    long lastMessageTime;
    int state;
    long stateChangeTime;
    TrayIcon trayIcon;
    boolean closed;
    
    /**
     * State 0 means no alert; any other value makes the notice thread blink the icon.
     */
    public void setState(int state) {
    	synchronized (lock) {
    		// only change state time if it really changed!
	    	if (state != this.state) {
		    	this.state = state;
		    	stateChangeTime = System.nanoTime() / (1000 * 1000);
	    	}
	    	// Clearing the message on state 0 stops the notice thread from repeating it.
	    	if (state == 0) {
	    		// no alert, no message available
	    		messageCaption = null;
	    		messageText = null;
	    		lastMessageTime = Long.MIN_VALUE;
	    	}
    	}
    }
    
    /**
     * Shows the balloon only when caption or text differs from the last one; identical calls are
     * ignored so they don't pile up.
     */
    public void showMessage(String caption, String text) {
    	try {
    		boolean update = false;

    		synchronized (lock) {
		    	// A null caption or text never matches, so a null caption is always displayed
		    	// again.
		    	if (messageCaption == null || messageText == null || !messageCaption.equals(caption) || !messageText.equals(text)) {
		    		// remember latest text
			    	messageCaption = caption;
			    	messageText = text;	    	
			    	
					// remember time - used for repeating the notice (see notice thread)
					lastMessageTime = System.nanoTime() / (1000 * 1000);
					
					// show again (updated)
					update = true;
				}
    		}

    		if (update) {
    			// Displayed outside the lock so a slow platform call doesn't block the notice
    			// thread.
    			trayIcon.displayMessage(caption, text, TrayIcon.MessageType.NONE);
    		}
		}
    	catch (Throwable t) {
    		// catch problems
    		System.err.println("System tray message display error: " + t);
    		t.printStackTrace();
		}
    }
    
    /**
     * Sets closed first so the notice thread stops before the icon is removed; must not be called
     * twice, since trayIcon is then null.
     */
    public void dispose() {
    	synchronized (lock) {
			// stop the notice thread
    		closed = true;
    	}

		// remove tray icon and dispose
    	SystemTray systemTray = SystemTray.getSystemTray();
		systemTray.remove(trayIcon);
		trayIcon = null;
	}
    
}
