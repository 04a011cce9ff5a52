/*
 * Makes a set of checkbox menu items act as one single-choice group for the owner's message repeat
 * interval. When an item fires, its source is mapped to an interval in milliseconds (5, 10, 15, 30
 * or 60 minutes, or 0 for never). That value is written to the owner's repeatInterval and saved
 * under prefKey, and then every checkbox is reset so only the item matching the stored value is
 * checked.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

final class IntervalItemListener implements ItemListener {
    
    final CheckboxMenuItem min5Item;
    final SystemTrayIcon owner;
    final CheckboxMenuItem min10Item;
    final CheckboxMenuItem min15Item;
    final CheckboxMenuItem min30Item;
    final CheckboxMenuItem min60Item;
    final CheckboxMenuItem neverItem;
    final Preferences prefs;
    final String prefKey;
    
    IntervalItemListener(CheckboxMenuItem min5Item, SystemTrayIcon owner,
            CheckboxMenuItem min10Item, CheckboxMenuItem min15Item,
            CheckboxMenuItem min30Item, CheckboxMenuItem min60Item,
            CheckboxMenuItem neverItem, Preferences prefs, String prefKey) {
        this.min5Item = min5Item;
        this.owner = owner;
        this.min10Item = min10Item;
        this.min15Item = min15Item;
        this.min30Item = min30Item;
        this.min60Item = min60Item;
        this.neverItem = neverItem;
        this.prefs = prefs;
        this.prefKey = prefKey;
    }
    
    public void itemStateChanged(ItemEvent e) {
        Object comp = e.getSource();
        // An event from an unlisted source leaves repeatInterval unchanged, but the current value
        // is still saved and the checkboxes are resynced.
        if (comp == min5Item) {
            owner.repeatInterval = 300000L;
        } else if (comp == min10Item) {
            owner.repeatInterval = 600000L;
        } else if (comp == min15Item) {
            owner.repeatInterval = 900000L;
        } else if (comp == min30Item) {
            owner.repeatInterval = 1800000L;
        } else if (comp == min60Item) {
            owner.repeatInterval = 3600000L;
        } else if (comp == neverItem) {
            // A value of 0 stops the periodic re-display, because TrayBlinkThread skips repeats
            // when repeatInterval is 0.
            owner.repeatInterval = 0L;
        }
        // store in preferences
        prefs.putLong(prefKey, owner.repeatInterval);
        // Setting every state also re-checks an item the user just toggled off. For example,
        // clicking the already checked 10-minute item keeps 600000 and leaves that item checked.
        min5Item.setState(owner.repeatInterval == 300000L);
        min10Item.setState(owner.repeatInterval == 600000L);
        min15Item.setState(owner.repeatInterval == 900000L);
        min30Item.setState(owner.repeatInterval == 1800000L);
        min60Item.setState(owner.repeatInterval == 3600000L);
        neverItem.setState(owner.repeatInterval == 0L);
    }

}
