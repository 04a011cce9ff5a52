/*
 * Tells the form's done listener whenever the inception date selector reports a change.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.control.DateChangeListener;

class InceptionChangeListener implements DateChangeListener {

	final ProfileFormImpl owner;
	
	InceptionChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		owner.doneListener.onDone();
	}

}
