/*
 * When a user is picked in the IP dialog, forwards it to the panel's handler and then closes the
 * panel's option menu.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.investigation.DialogListener;

class IpAccessCallback implements DialogListener {
		
	final IpAccessAction action;
	
	IpAccessCallback(IpAccessAction action) {
		this.action = action;
	}

	@Override
	public void onSelected(UserId user) {
		action.owner.listener.onSelected(user);
		action.owner.tabs.close();
	}
	
}
