/*
 * Menu handler whose start method shows a NewGameWindow for the panel's server.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.event.ui.NewGameWindow;

class StartAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ StartAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		NewGameWindow.show(controller.server);
	}

}
