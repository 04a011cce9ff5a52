package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.control.DateChangeListener;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

/**
 * Reports a date change as a form change.
 */
class InceptionChangeListener implements DateChangeListener {

	final ProfilePanel owner;
	
	InceptionChangeListener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		owner.doneListener.onDone();
	}

}
