/*
 * Turns a HandleCallback selection on a ProfilePanel control into a call to onClose on that
 * panel's listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleCallback;

class ChangeRefreshListener implements HandleCallback {
	final ProfilePanel editor;
	
	ChangeRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onSelect() {
		editor.listener.onClose();
	}
}
