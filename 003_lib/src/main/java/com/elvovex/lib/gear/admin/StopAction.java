/*
 * Menu handler whose start method shows the awards window for the panel's server through
 * AwardsWindow.showWare.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.award.ui.AwardsWindow;

class StopAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ StopAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		AwardsWindow.showWare(controller.server);
	}

}
