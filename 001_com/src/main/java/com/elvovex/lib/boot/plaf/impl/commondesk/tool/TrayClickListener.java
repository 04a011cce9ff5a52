package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Left single click raises the application; double clicks and other buttons are ignored.
 */
final class TrayClickListener extends MouseAdapter {

	final ActivationListener callback;
	
	TrayClickListener(ActivationListener callback) {
		this.callback = callback;
	}
	
    @Override
    public void mouseClicked(MouseEvent e) {
    	if (e.getButton() == MouseEvent.BUTTON1) {
    		// single click opens
    		if (e.getClickCount() == 1) {        		
    			// call back to raise application
    			callback.activate();
    		}
    	}
    }
}
