package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action for the "Quit" menu item: ends the whole JVM with status 0.
 */
class QuitListener implements ActionListener {
	
	final TrayInitializer owner;
	
	QuitListener(final TrayInitializer owner) {
		this.owner = owner;
	}

    @Override
    public void actionPerformed(ActionEvent e) {
        Log.info("System Tray: Quit.");
    	System.exit(0);
    }
    
}
