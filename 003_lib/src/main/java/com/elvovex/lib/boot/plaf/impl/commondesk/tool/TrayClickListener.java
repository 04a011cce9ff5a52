/*
 * Mouse listener on the TrayIcon that opens the app through the owning TrayInitializer's
 * activation listener.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrayClickListener extends MouseAdapter {
	
	final TrayInitializer owner;
	
	TrayClickListener(final TrayInitializer owner) {
		this.owner = owner;
	}
	
    @Override
    public void mouseClicked(MouseEvent e) {
        // Only left-button events with a click count of 1 activate. Right clicks and the second
        // event of a double click are ignored.
        if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 1)/*mouse click once*/) {
            // click on icon opens app:
            Log.info("System Tray: Clicked...");
        	this.owner.listener.activate();
        }
    }
    
}
