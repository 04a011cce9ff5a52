/*
 * Callback for the remove prompt: only choice 0 executes a RemoveLayerEdit on the track of the
 * action's owner window, while other choices and cancel do nothing.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.DialogListener;
import com.elvovex.lib.gear.ware.timeline.edit.RemoveLayerEdit;

class RemoveLayerListener implements DialogListener {

	final RemoveLayerAction owner;
	
	RemoveLayerListener(RemoveLayerAction owner) {
		this.owner = owner;
	}

	@Override
	public void onChoice(int choice) {
    	if (choice == 0) {
    		// remove?
			owner.owner.model.execute(new RemoveLayerEdit(owner.owner.track));
    	}
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
