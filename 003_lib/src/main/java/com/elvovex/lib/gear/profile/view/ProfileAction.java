/*
 * Opens the profile editor with the menu's session, profile and extras, sending results to a
 * ProfileCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ProfileAction extends HandleAdapter {
	
	final GroupMenu owner;
	
	ProfileAction(GroupMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		ProfileEditorDialog.showDialog(new ProfileCallback(this), owner.group, owner.model.getProfile(), owner.model.getExtras());
	}
}
