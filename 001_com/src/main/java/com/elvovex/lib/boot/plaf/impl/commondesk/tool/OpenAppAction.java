package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Popup "Open App..." item; raises the application through the callback.
 */
final class OpenAppAction extends AbstractAction {

	final ActivationListener callback;
	
	OpenAppAction(ActivationListener callback) {
		this.callback = callback;
	}
            	
    @Override
    public void actionPerformed(ActionEvent e) {
    	// call back to raise application
    	callback.activate();
    }
}
