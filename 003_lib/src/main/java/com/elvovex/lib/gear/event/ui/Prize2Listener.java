package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Selection of the second prize just signals completion to the panel's callback.
 */
class Prize2Listener implements SelectionListener {
	final EventEditPanel owner;
	
	Prize2Listener(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}
}
