/*
 * Cancel handler for the disband dialog. It shows the disband-action tutorial, closes the dialog
 * and calls the listener's perform, so no disband is reported.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class DisbandCancelListener extends HandleAdapter {
	
	final DisbandDialog panel;
	final DisbandListener listener;
	
	DisbandCancelListener(DisbandDialog panel, DisbandListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.disbandShipAction);
		
		panel.close();
		listener.perform();
	}
	
}
