/*
 * Opens the relations dialog for the panel's session and account, handing it a callback that
 * passes a picked user back to the panel.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.investigation.RelationsDialog;

class IpAccessAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	IpAccessAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		RelationsDialog.show(owner.context, owner.user, new IpAccessCallback(this));
	}

}
