/*
 * Toggle adapter whose release handler only calls the completion callback of the owning event edit
 * panel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class DismissAction extends ToggleAdapter {

	final EventEditPanel owner;
	
	DismissAction(EventEditPanel owner) {
		this.owner = owner;
	}

    @Override
    public void onRelease() {
        // done
        owner.callback.onDone();
    }

}
