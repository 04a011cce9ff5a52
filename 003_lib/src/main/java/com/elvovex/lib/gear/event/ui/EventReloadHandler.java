package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gui.container.Callback;

/**
 * A change of the iteration value just signals completion to the panel's callback.
 */
class EventReloadHandler implements Callback {
	final EventEditPanel owner;
	
	EventReloadHandler(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// done
		owner.callback.onDone();
	}
}
