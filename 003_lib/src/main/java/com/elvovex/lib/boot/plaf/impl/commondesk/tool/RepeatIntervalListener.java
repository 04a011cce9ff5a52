/*
 * Keeps the tray's repeat-notice interval in step with six checkbox items. A change on any item
 * sets SystemTrayIcon.repeatInterval in milliseconds, stores it in the preferences, and then
 * checks only the item whose value matches. The six checkboxes thus act as one radio group.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

class RepeatIntervalListener implements ItemListener {
	
	final CheckboxMenuItem fiveMinItem;
	final CheckboxMenuItem tenMinItem;
	final CheckboxMenuItem fifteenMinItem;
	final CheckboxMenuItem thirtyMinItem;
	final CheckboxMenuItem hourItem;
	final CheckboxMenuItem neverItem;
	/**
	 * The same node and key that TrayInitializer reads at startup, so the chosen interval carries
	 * over to the next run.
	 */
	final Preferences prefs;
	final String prefKey;
	
	final TrayInitializer initializer;
	
	RepeatIntervalListener(final TrayInitializer initializer, final CheckboxMenuItem fiveMinItem, final CheckboxMenuItem tenMinItem, final CheckboxMenuItem fifteenMinItem, final CheckboxMenuItem thirtyMinItem, final CheckboxMenuItem hourItem, final CheckboxMenuItem neverItem, final Preferences prefs, final String prefKey) {
		this.initializer = initializer;
		this.fiveMinItem = fiveMinItem;
		this.tenMinItem = tenMinItem;
		this.fifteenMinItem = fifteenMinItem;
		this.thirtyMinItem = thirtyMinItem;
		this.hourItem = hourItem;
		this.neverItem = neverItem;
		this.prefs = prefs;
		this.prefKey = prefKey;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		Log.info("System Tray: Changing \"" +  e.getSource() + "\".");
		
		// notice timer interval change:
		Object source = e.getSource();
		// Each minute count is multiplied by 60000 ms; for example 15 minutes gives 900000, and
		// "never" stores 0. The source alone decides the value, not whether the item was checked
		// or unchecked. So clicking an item that is already checked keeps its interval, and the
		// sync below checks it again.
		if (source == this.fiveMinItem) this.initializer.tray.repeatInterval = (5 /*min*/ * 60000);
		else if (source == this.tenMinItem) this.initializer.tray.repeatInterval = (10 /*min*/ * 60000);
		else if (source == this.fifteenMinItem) this.initializer.tray.repeatInterval = (15 /*min*/ * 60000);
		else if (source == this.thirtyMinItem) this.initializer.tray.repeatInterval = (30 /*min*/ * 60000);
		else if (source == this.hourItem) this.initializer.tray.repeatInterval = (60 /*min*/ * 60000);
		else if (source == this.neverItem) this.initializer.tray.repeatInterval = 0;
		
		// store setting:
		this.prefs.putLong(this.prefKey, this.initializer.tray.repeatInterval);
		
		// update user preference:
		this.fiveMinItem.setState(this.initializer.tray.repeatInterval == (5 /*min*/ * 60000));
		// CheckboxMenuItem.setState fires no item events, so these updates do not re-enter this
		// listener. Only the item equal to the stored interval ends up checked.
		this.tenMinItem.setState(this.initializer.tray.repeatInterval == (10 /*min*/ * 60000));
		this.fifteenMinItem.setState(this.initializer.tray.repeatInterval == (15 /*min*/ * 60000));
		this.thirtyMinItem.setState(this.initializer.tray.repeatInterval == (30 /*min*/ * 60000));
		this.hourItem.setState(this.initializer.tray.repeatInterval == (60 /*min*/ * 60000));
		this.neverItem.setState(this.initializer.tray.repeatInterval == 0);
	}
	
}
