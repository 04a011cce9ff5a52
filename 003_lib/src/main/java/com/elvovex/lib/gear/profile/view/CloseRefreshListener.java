/*
 * Turns a DateTimeChangeListener change notification from a ProfilePanel control into a call to
 * onClose on that panel's listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.DateTimeChangeListener;

class CloseRefreshListener implements DateTimeChangeListener {
	final ProfilePanel editor;
	
	CloseRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChanged() {
		editor.listener.onClose();
	}
}
