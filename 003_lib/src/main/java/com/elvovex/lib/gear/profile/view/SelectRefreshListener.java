/*
 * Calls onClose on the ProfilePanel's listener each time the key action triggers.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class SelectRefreshListener extends KeyActionAdapter {
	final ProfilePanel editor;
	
	SelectRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onTrigger() {
		editor.listener.onClose();
	}
}
