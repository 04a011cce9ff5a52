package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Selection of the award just signals completion to the panel's callback.
 */
class EventReloadListenerD implements SelectionListener {
	final EventEditPanel owner;
	
	EventReloadListenerD(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}
}
