/*
 * Forwards a change of the gender choice box to the owner's done listener, which treats it as a
 * profile edit.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.ChoiceListener;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class GenderChangeListener implements ChoiceListener {

	final ProfilePanel owner;
	
	GenderChangeListener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChoiceChanged() {
		owner.doneListener.onDone();
	}
}
