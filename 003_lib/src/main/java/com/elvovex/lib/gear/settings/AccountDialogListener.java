/*
 * Forwards the dialog's start and stop events to the owning controller's listener, and drops them
 * while that listener is null.
 */
package com.elvovex.lib.gear.settings;

class AccountDialogListener implements PartListener {
	
	final AccountDialogController owner;
	
	AccountDialogListener(AccountDialogController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		if (owner.listener != null) {
			owner.listener.onStart();
		}
	}
	
	@Override
	public void onStop() {
		if (owner.listener != null) {
			owner.listener.onStop();
		}
	}
	
}
