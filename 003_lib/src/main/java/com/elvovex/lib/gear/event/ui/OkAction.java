/*
 * Selection listener that only reports completion through the owning event edit panel's callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class OkAction implements SelectionListener {

	final EventEditPanel owner;
	
	OkAction(EventEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		// done
		owner.callback.onDone();
	}

}
