/*
 * Marks the editor's Update item, index 0, as enabled and highlighted when the presenter reports a
 * change; loadProfile and ProfileUpdatedTask set it back to disabled.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.styles.Enablement;

class ProfileEditorRefreshAction implements ProfileRefreshAction {
	final ProfileEditorPanel editor;

	ProfileEditorRefreshAction(ProfileEditorPanel editor) {
		this.editor = editor;
	}

	@Override
	public void highlight() {
		// enable update
		editor.formView.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}
}
