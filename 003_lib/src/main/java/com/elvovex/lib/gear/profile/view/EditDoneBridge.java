/*
 * Forwards the editor's completion to the dialog's listener, doing nothing if none is set.
 */
package com.elvovex.lib.gear.profile.view;

class EditDoneBridge implements ChangeCallback {

	final UsernameEditDialog owner;
	
	EditDoneBridge(UsernameEditDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		if (owner.listener != null) owner.listener.onDone();
	}
	
}
