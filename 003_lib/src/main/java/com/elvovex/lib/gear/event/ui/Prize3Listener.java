package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Selection of the third prize just signals completion to the panel's callback.
 */
class Prize3Listener implements SelectionListener {
	final EventEditPanel owner;
	
	Prize3Listener(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}
}
