/*
 * Turns an action in the quote editor into a profile change notice; the editor's listener must
 * already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.EditAdapter;

class QuoteChangeListener extends EditAdapter {

	final ProfileEditorImpl owner;

	QuoteChangeListener(ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		owner.listener.onChange();
	}

}
