/*
 * Turns an action in the website editor into a profile change notice; the editor's listener must
 * already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.EditAdapter;

class WebsiteChangeListener extends EditAdapter {

	final ProfileEditorImpl owner;

	WebsiteChangeListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		owner.listener.onChange();
	}

}
