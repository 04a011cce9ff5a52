/*
 * Handles a press of the save button by disabling that button and setting the shared saveRequested
 * flag under the panel's lock, so that trainRounds passes saveGame as true on its next step.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class CancelAction extends HandleAdapter {
	
	final TrainingPanel parent;
	
	CancelAction(TrainingPanel parent) {
		this.parent = parent;
	}
	
	@Override
	public void start() {
		parent.saveButton.receiveEvent(Enablement.DISABLED);
		synchronized (parent.lock) {
			parent.saveRequested = true;
		}
	}
	
}
