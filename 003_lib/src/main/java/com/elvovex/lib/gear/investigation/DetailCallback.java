/*
 * Forwards a user picked in the relations dialog to the selection listener of the loader's panel.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class DetailCallback implements DialogListener {

	final DetailListener parent;

	DetailCallback(DetailListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(UserId id) {
		parent.owner.panel.listener.onSelectItem(id);
	}
	
}
