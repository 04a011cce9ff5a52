/*
 * Passes a year picker change on to the editor's listener as a profile change; that listener must
 * already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.widgets.ChangeListener;

class InceptionChangeListener implements ChangeListener {

	final ProfileEditorImpl owner;

	InceptionChangeListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onInceptionChanged() {
		owner.listener.onChange();
	}

}
