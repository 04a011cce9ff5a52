package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

/**
 * Handles the repeat-interval checkboxes: applies the chosen interval, saves it to preferences and
 * keeps exactly one item checked.
 */
final class RepeatIntervalListener implements ItemListener {
	
	final CheckboxMenuItem mins5MenuItem;
	final SystemTrayIcon trayIcon;
	final CheckboxMenuItem mins10MenuItem;
	final CheckboxMenuItem mins15MenuItem;
	final CheckboxMenuItem mins30MenuItem;
	final CheckboxMenuItem mins60MenuItem;
	final CheckboxMenuItem neverMenuItem;
	final Preferences pref;
	final String intervalSettingName;

	RepeatIntervalListener(CheckboxMenuItem mins5MenuItem, SystemTrayIcon trayIcon, CheckboxMenuItem mins10MenuItem, CheckboxMenuItem mins15MenuItem, CheckboxMenuItem mins30MenuItem, CheckboxMenuItem mins60MenuItem, CheckboxMenuItem neverMenuItem, Preferences pref, String intervalSettingName) {
		this.mins5MenuItem = mins5MenuItem;
		this.trayIcon = trayIcon;
		this.mins10MenuItem = mins10MenuItem;
		this.mins15MenuItem = mins15MenuItem;
		this.mins30MenuItem = mins30MenuItem;
		this.mins60MenuItem = mins60MenuItem;
		this.neverMenuItem = neverMenuItem;
		this.pref = pref;
		this.intervalSettingName = intervalSettingName;
	}
	
    @Override
    public void itemStateChanged(ItemEvent e){
    	Object item = e.getSource();
    	// Unchecking the current item also reaches this method; it reselects the same interval, so
    	// one box always stays checked.
    	if (item == mins5MenuItem) {
    		trayIcon.repeatInterval = 5 * 60 * 1000;
    	}
    	else if (item == mins10MenuItem) {
    		trayIcon.repeatInterval = 10 * 60 * 1000;
    	}
    	else if (item == mins15MenuItem) {
    		trayIcon.repeatInterval = 15 * 60 * 1000;
    	}
    	else if (item == mins30MenuItem) {
    		trayIcon.repeatInterval = 30 * 60 * 1000;
    	}
    	else if (item == mins60MenuItem) {
    		trayIcon.repeatInterval = 60 * 60 * 1000;
    	}
    	else if (item == neverMenuItem) {
    		trayIcon.repeatInterval = 0;
    	}
		// Saved on every change so the choice survives restarts under the same preference key.
		pref.putLong(intervalSettingName, trayIcon.repeatInterval);

    	// AWT checkbox items do not exclude each other, so every state is set again by hand.
    	mins5MenuItem.setState(trayIcon.repeatInterval == 5 * 60 * 1000);
    	mins10MenuItem.setState(trayIcon.repeatInterval == 10 * 60 * 1000);
    	mins15MenuItem.setState(trayIcon.repeatInterval == 15 * 60 * 1000);
    	mins30MenuItem.setState(trayIcon.repeatInterval == 30 * 60 * 1000);
    	mins60MenuItem.setState(trayIcon.repeatInterval == 60 * 60 * 1000);
    	neverMenuItem.setState(trayIcon.repeatInterval == 0);
    }
}
