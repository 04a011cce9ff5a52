/*
 * Answers the coin-spend confirmation for a username change: confirming runs the owner's
 * changeUsername, while declining does nothing and leaves the name unchanged.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.product.editor.SpendConfirmListener;

class ChangeConfirmListener implements SpendConfirmListener {

	final UsernameChangeTask owner;
	
	ChangeConfirmListener(UsernameChangeTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onConfirm() {
		owner.changeUsername();
	}
	
	@Override
	public void onDecline() {
		// nothing
	}
	
}
