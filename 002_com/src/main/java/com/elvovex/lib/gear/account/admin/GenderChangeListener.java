/*
 * Passes a gender choice change on to the editor's listener as a profile change; that listener
 * must already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.widget.base.control.basic.ChoiceGroupListener;

class GenderChangeListener implements ChoiceGroupListener {

	final ProfileEditorImpl owner;

	GenderChangeListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onGenderChanged() {
		owner.listener.onChange();
	}

}
