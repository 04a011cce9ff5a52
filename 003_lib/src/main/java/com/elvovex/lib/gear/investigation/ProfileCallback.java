/*
 * Passes a user chosen in the user relations dialog on to the selection listener of the loader's
 * panel.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class ProfileCallback implements UserRelationsCallback {

	final ProfileListener parent;

	ProfileCallback(ProfileListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(UserId id) {
		parent.owner.panel.listener.onSelectItem(id);
	}
	
}
