package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Selection of the minimum rating just signals completion to the panel's callback.
 */
class SaveActionB implements SelectionListener {
	final EventEditPanel owner;
	
	SaveActionB(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}
}
