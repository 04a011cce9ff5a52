package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.ChoiceListener;

/**
 * Reports a gender choice as a form change.
 */
class GenderChangeListener implements ChoiceListener {

	final ProfileFormImpl owner;
	
	GenderChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChoiceChanged() {
		owner.doneListener.onDone();
	}
}
