package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Any release of the open map toggle just signals completion to the panel's callback.
 */
class OpenMapListener extends ToggleAdapter {
	final EventEditPanel owner;
	
	OpenMapListener(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRelease() {
		// done
		owner.callback.onDone();
	}
}
