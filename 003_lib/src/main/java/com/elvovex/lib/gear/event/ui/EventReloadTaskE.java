package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * A key action on the link field just signals completion to the panel's callback.
 */
class EventReloadTaskE extends KeyActionAdapter {
	final EventEditPanel owner;
	
	EventReloadTaskE(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTrigger() {
		// done
		owner.callback.onDone();
	}
}
