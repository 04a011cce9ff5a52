package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.ValueChangeListener2;

/**
 * A new tint color just signals completion to the panel's callback.
 */
class EventIndexListener implements ValueChangeListener2 {
	final EventEditPanel owner;
	
	EventIndexListener(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onValue(int color) {
		// done
		owner.callback.onDone();
	}
}
