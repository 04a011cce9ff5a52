/*
 * Forwards each triggered key action from a ProfilePanel text control to onClose on that panel's
 * listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class TextRefreshListener extends KeyActionAdapter {
	final ProfilePanel editor;
	
	TextRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onTrigger() {
		editor.listener.onClose();
	}
}
