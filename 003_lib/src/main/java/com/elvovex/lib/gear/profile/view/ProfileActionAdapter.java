/*
 * Adapts a ProfileAction2 to a HandleAdapter: start runs the wrapped action, and the owning
 * UserInfoViewImpl is kept alongside it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ProfileActionAdapter extends HandleAdapter {
	
	final ProfileAction2 action; 
	
	ProfileActionAdapter(UserInfoViewImpl owner, ProfileAction2 action) {
		this.owner = owner;
		this.action = action; 
	}
	
	final UserInfoViewImpl owner; 
	
	@Override
	public void start() {
		action.run();
	}

}
