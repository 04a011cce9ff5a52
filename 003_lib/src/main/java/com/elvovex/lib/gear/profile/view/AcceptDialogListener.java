/*
 * Turns the dialog answer into an accept or reject decision for the row's current pair and passes
 * it to the presenter's decision listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.AlertCallback;

class AcceptDialogListener implements AlertCallback {

	final AcceptDialogAction owner;
	
	AcceptDialogListener(AcceptDialogAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int answer) {
		// The pair is read when the answer arrives, not when the dialog opened. Answers other than
		// 0 or 1, such as Cancel's 2, do nothing.
		if (owner.owner.selectedUser != null) {
			if (answer == 0) {
				owner.owner.listener.onDecision(owner.owner.selectedUser.getSecondUser(), true);
			} else if (answer == 1) {
				owner.owner.listener.onDecision(owner.owner.selectedUser.getSecondUser(), false);
			}
		}
	}

	@Override
	public void onDismiss() {
		// ignore
	}
	
}
