package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.media.ContentChangeListener;

/**
 * Forwards a content change to the profile view's close listener.
 */
class CloseRefreshListener implements ContentChangeListener {
	final ProfilePanel editor;
	
	CloseRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		editor.listener.onClose();
	}
}
