/*
 * Reports each change to the website text to the owner's done listener, so typing a URL counts as
 * a profile edit.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.TextListener;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class WebsiteChangeListener extends TextListener {

	final ProfilePanel owner;
	
	WebsiteChangeListener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.doneListener.onDone();
	}
}
