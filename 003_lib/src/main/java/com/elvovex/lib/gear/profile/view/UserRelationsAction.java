/*
 * Opens the user relations dialog for the panel's session and account, with a callback that passes
 * a picked user back to the panel.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.investigation.UserRelationsDialog;

class UserRelationsAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	UserRelationsAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		UserRelationsDialog.show(owner.context, owner.user, new UserRelationsCallback(this));
	}

}
