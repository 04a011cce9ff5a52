/*
 * Handle listener that opens the username edit dialog for the menu's session and loaded profile,
 * reloading the clan once editing finishes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EditProfileAction extends HandleAdapter {

	final GroupMenu owner;
	
	EditProfileAction(GroupMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		UsernameEditDialog.show(owner.group, owner.model.getProfile(), false, new EditProfileCallback(this));
	}
}
