/*
 * Selection listener that only passes a selection on to the owning event edit panel's completion
 * callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ResetAction implements SelectionListener {

	final EventEditPanel owner;
	
	ResetAction(EventEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}

}
