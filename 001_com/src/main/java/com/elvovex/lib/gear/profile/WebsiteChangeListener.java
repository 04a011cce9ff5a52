package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.TextListener;

/**
 * Reports website edits as form changes.
 */
class WebsiteChangeListener extends TextListener {

	final ProfileFormImpl owner;
	
	WebsiteChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.doneListener.onDone();
	}
}
