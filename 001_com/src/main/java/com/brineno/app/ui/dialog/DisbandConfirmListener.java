/*
 * Confirm handler for the disband dialog. It shows the disband-action tutorial, closes the dialog,
 * then reports the snapshot to the listener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class DisbandConfirmListener extends HandleAdapter {
	
	final DisbandDialog panel;
	final DisbandListener listener;
	
	DisbandConfirmListener(DisbandDialog call, DisbandListener listener) {
		this.panel = call;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		Tutorials.show(TutorialMissions.disbandShipAction);
		
		panel.close();
		// Owner-only generators report the spinner amount. Any other snapshot is confirmed without
		// one, because its spinner was hidden and fixed at 1.
		if (panel.location.generator.isOwnerOnly()) {
			listener.onConfirmWithAmount(panel.location, panel.amountSpinner.getValue());
		}
		else {
			listener.onConfirm(panel.location);
		}
	}

}
