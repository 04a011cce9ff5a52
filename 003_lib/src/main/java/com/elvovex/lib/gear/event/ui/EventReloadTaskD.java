package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * A key action on the info field just signals completion to the panel's callback.
 */
class EventReloadTaskD extends KeyActionAdapter {
	final EventEditPanel owner;
	
	EventReloadTaskD(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTrigger() {
		// done
		owner.callback.onDone();
	}
}
