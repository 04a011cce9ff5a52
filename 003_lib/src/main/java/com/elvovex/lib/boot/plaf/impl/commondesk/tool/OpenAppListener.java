/*
 * Handles the tray popup's "Open App..." item. Each action logs and then calls activate on the
 * listener held by the owning TrayInitializer.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenAppListener implements ActionListener {
	
	final TrayInitializer owner;
	
	OpenAppListener(final TrayInitializer owner) {
		this.owner = owner;
	}

    @Override
    public void actionPerformed(ActionEvent e) {
        Log.info("System Tray: Open App...");
    	this.owner.listener.activate();
    }
    
}
