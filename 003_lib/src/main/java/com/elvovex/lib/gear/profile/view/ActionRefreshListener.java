/*
 * Forwards a dropdown selection from a ProfilePanel control to that panel's listener by calling
 * its onClose, and does nothing else.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ActionRefreshListener implements SelectionListener {
	final ProfilePanel editor;
	
	ActionRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onSelect() {
		editor.listener.onClose();
	}
}
