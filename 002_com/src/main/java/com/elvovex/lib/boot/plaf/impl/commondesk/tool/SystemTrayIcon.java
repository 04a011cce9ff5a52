/*
 * Puts an application icon into the desktop system tray with a tooltip, a popup menu, balloon
 * messages and a user-chosen repeat interval for notices. The static create method checks tray
 * support and the 32x32 input size, scales both images to the tray's size and reads the stored
 * interval from user preferences. It then builds the menu, adds the icon and starts a background
 * thread that is given the new instance. After that, setState, showMessage and dispose read and
 * write the message and state fields under the shared lock object, and dispose removes the icon
 * from the tray.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.base.draw.convert.ImageConverter;
import com.elvovex.lib.text.AllowedCharFilter;
import com.elvovex.lib.text.StringUtils;

import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;

public final class SystemTrayIcon {

	// private constructor
	private SystemTrayIcon() {
	}
	
	/**
	 * Returns false instead of throwing when the tray cannot be queried; getSystemTray throws on
	 * platforms without tray support or in headless mode, and the catch turns that into a logged
	 * false.
	 */
	public static boolean isSupported() {
		try {
			if (SystemTray.getSystemTray() == null) {
				return false;
			} else {
				return SystemTray.isSupported();
			}
		} catch (Throwable t) {
			System.err.println("System tray not supported: " + t);
			t.printStackTrace();
			return false;
		}
	}

    /**
     * Returns null after logging when the tray is unsupported or any step fails, including an
     * image that is not 32x32 or a null image, so callers must check for null.
     */
    public static SystemTrayIcon create(Bitmap image, Bitmap alternateImage, String toolTip, TrayClickHandler handler) {
		if (isSupported()) {
			try {
				if (image.getWidth() != 32 || image.getHeight() != 32 || alternateImage.getWidth() != 32 || alternateImage.getHeight() != 32) {
	        		throw new RuntimeException("System tray icon not in 32x32.");
	        	}
	
	        	SystemTray tray = SystemTray.getSystemTray();
	        	Dimension trayIconSize = tray.getTrayIconSize();
	        	
	        	SystemTrayIcon trayicon = new SystemTrayIcon();
	
	        	Preferences prefs = Preferences.userRoot();
	        	// The key is built from the lowercased tooltip, with characters outside a to z and
	        	// 0 to 9 replaced by underscores, so icons with different tooltips keep separate
	        	// stored intervals.
	        	String prefKey = "pref_" + AllowedCharFilter.replaceDisallowedChars("abcdefghijklmnopqrstuvwxyz0123456789", StringUtils.toLowerCase(toolTip), "_");
	        	// Interval in milliseconds: 10 * 60 * 1000 = 600000 is used when nothing is stored
	        	// under the key, and 0 matches the never/OFF item.
	        	trayicon.repeatInterval = prefs.getLong(prefKey, 10 * 60 * 1000); // default: 10 minutes
	
	        	trayicon.iconImage = new ImageIcon(ImageConverter.toImage(image)).getImage();
	        	trayicon.alternateIconImage = new ImageIcon(ImageConverter.toImage(alternateImage)).getImage();
	        	// Rescales only when the tray reports another size, for example 16x16, so both
	        	// images match the tray's own icon size.
	        	if (trayIconSize.getWidth() != 32 || trayIconSize.getHeight() != 32) {
	        		trayicon.iconImage = trayicon.iconImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);
	        		trayicon.alternateIconImage = trayicon.alternateIconImage.getScaledInstance(trayIconSize.width, trayIconSize.height, Image.SCALE_SMOOTH);
	        	}
	
	        	trayicon.lastTitle = null;
	        	trayicon.lastText = null;
	        	// Long.MIN_VALUE marks that no message has been shown yet; setState(0) restores
	        	// the same three values.
	        	trayicon.lastMessageTime = Long.MIN_VALUE;
	
	        	trayicon.state = 0;
	        	trayicon.stateTime = 0;
	
	        	trayicon.trayIcon = new TrayIcon(trayicon.iconImage);
	        	trayicon.trayIcon.setToolTip(toolTip);
	        	trayicon.trayIcon.setImageAutoSize(true);
	
	        	trayicon.trayIcon.addMouseListener(new TrayClickListener(handler));
	
	        	// create a popup menu
	        	MenuItem open = new MenuItem("Open App...");
	        	open.addActionListener(new TrayClickAction(handler));
	        	
	        	// setup repeat message menu options
	        	CheckboxMenuItem optionItem1 = new CheckboxMenuItem("Repeat Notices: every 5 minutes");
	        	// Each item is checked only if the stored interval equals its value exactly; a
	        	// stored value such as 120000 leaves all six unchecked.
	        	optionItem1.setState(trayicon.repeatInterval == 5 * 60 * 1000);
	        	CheckboxMenuItem optionItem2 = new CheckboxMenuItem("Repeat Notices: every 10 minutes");
	        	optionItem2.setState(trayicon.repeatInterval == 10 * 60 * 1000);
	        	CheckboxMenuItem optionItem3 = new CheckboxMenuItem("Repeat Notices: every 15 minutes");
	        	optionItem3.setState(trayicon.repeatInterval == 15 * 60 * 1000);
	        	CheckboxMenuItem optionItem4 = new CheckboxMenuItem("Repeat Notices: every 30 minutes");
	        	optionItem4.setState(trayicon.repeatInterval == 30 * 60 * 1000);
	        	CheckboxMenuItem optionItem5 = new CheckboxMenuItem("Repeat Notices: every 1 hour");
	        	optionItem5.setState(trayicon.repeatInterval == 60 * 60 * 1000);
	        	CheckboxMenuItem optionItem6 = new CheckboxMenuItem("Repeat Notices: never/OFF");
	        	optionItem6.setState(trayicon.repeatInterval == 0);
	
	        	// A single listener serves all six items and gets the preferences and the same key
	        	// read above.
	        	IntervalItemListener intervalListener = new IntervalItemListener(
	        			optionItem1, trayicon, optionItem2, optionItem3, optionItem4, optionItem5, optionItem6, prefs, prefKey);
	        	optionItem1.addItemListener(intervalListener);
	        	optionItem2.addItemListener(intervalListener);
	        	optionItem3.addItemListener(intervalListener);
	        	optionItem4.addItemListener(intervalListener);
	        	optionItem5.addItemListener(intervalListener);
	        	optionItem6.addItemListener(intervalListener);
	        	
	        	MenuItem exit = new MenuItem("Quit");
	        	exit.addActionListener(new ExitAction());
	        	
	        	PopupMenu popup = new PopupMenu();
	        	popup.add(open);
	        	popup.addSeparator();
	        	popup.add(optionItem1);
	        	popup.add(optionItem2);
	        	popup.add(optionItem3);
	        	popup.add(optionItem4);
	        	popup.add(optionItem5);
	        	popup.add(optionItem6);
	        	popup.addSeparator();
	        	popup.add(exit);
	        	trayicon.trayIcon.setPopupMenu(popup);
	
	        	// add the tray icon to the system tray
	        	tray.add(trayicon.trayIcon);
	        	// Set to false only after the icon has been added to the tray.
	        	trayicon.disposed = false;
	
	        	// start blinker thread
	        	(new TrayBlinkThread(trayicon)).start();
	
	        	// return tray icon
				return trayicon;
				
			} catch (Throwable t) {
				System.err.println("System tray icon could not be created: " + t);
				t.printStackTrace();
				return null;
			}
			
		} else {
			System.err.println("System tray icon could not be created.");
			return null;
		}
	}

    /**
     * stateTime changes only when the state really changes, so repeating the same state keeps the
     * original start time; it is in milliseconds taken from System.nanoTime and is meaningful only
     * as a difference between two such readings. State 0 also clears the remembered message, so
     * the next showMessage displays even an identical text.
     */
    public void setState(int state) {
    	synchronized(lock) {
    		if (state != this.state) {
    			// new state
    			this.state = state;
    			stateTime = System.nanoTime() / 1000000;
    		}
    		
    		if (state == 0) {
    			// reset message
    			lastTitle = null;
    			lastText = null;
    			lastMessageTime = Long.MIN_VALUE;
    		}
    	}
    }
    
    /**
     * A message with the same title and text as the last one is suppressed until setState(0)
     * clears it. The comparison runs under the lock but displayMessage runs outside it, and any
     * failure is only logged.
     */
    public void showMessage(String title, String text) {
    	try {
    		// only show the message if it differs from the last one shown
    		boolean show = false;
    		synchronized(lock) {
    			if (lastTitle == null || lastText == null || (!lastTitle.equals(title) || !lastText.equals(text))) {
    				// changed message, reset/update
    				lastTitle = title;
    				lastText = text;
    				lastMessageTime = System.nanoTime() / 1000000;
 
    				// show message
    				show = true;
    			}
    		}

			if (show) {
				trayIcon.displayMessage(title, text, TrayIcon.MessageType.NONE);
			}
		} catch (Throwable t) {
			System.err.println("System tray message display error: " + t);
			t.printStackTrace();
		}
    }
    
    /**
     * Marks the instance disposed under the lock before removing the icon, then drops the TrayIcon
     * reference; a later showMessage that would display ends in its catch and is only logged.
     */
    public void dispose() {
    	synchronized(lock) {
    		disposed = true;
    	}
    	SystemTray.getSystemTray().remove(trayIcon);
    	trayIcon = null;
    }

    TrayIcon trayIcon;
    Image iconImage;
    Image alternateIconImage;
    long repeatInterval;
    
    /**
     * Guards the message fields, state, stateTime and disposed in this class's methods.
     */
    final Object lock = new Object();
    String lastTitle;
    String lastText;
    long lastMessageTime;
    int state;
    long stateTime;
    boolean disposed;
        
}
