package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Selection of the maximum rating just signals completion to the panel's callback.
 */
class SaveActionC implements SelectionListener {
	final EventEditPanel owner;
	
	SaveActionC(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}
}
