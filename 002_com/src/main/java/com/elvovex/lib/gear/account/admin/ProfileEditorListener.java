/*
 * Passes controller change events on to the ProfileEditor's ChangeCallback, skipping them while
 * none is set.
 */
package com.elvovex.lib.gear.account.admin;

class ProfileEditorListener implements Callback {

	final ProfileEditor editor;
	
	ProfileEditorListener(ProfileEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		if (editor.listener != null) {
			editor.listener.onChanged();
		}
	}

}
