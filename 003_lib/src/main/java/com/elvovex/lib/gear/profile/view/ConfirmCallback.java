/*
 * Action that closes the loading dialog held by its owning LoadResultListener; it is set as the
 * profile window's listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.Action;

class ConfirmCallback implements Action {

	final LoadResultListener owner;

	ConfirmCallback(LoadResultListener owner) { 
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		owner.dialog.close();
	}

}
