/*
 * Dialog callback whose invoke shows the inquiry of the confirm dialog reached through its
 * ContinueHandler, whatever the sign-in state.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.SingleCallback;

class RetryHandler extends SingleCallback {
	
	final ContinueHandler action;
	
	RetryHandler(ContinueHandler action) {
		this.action = action;
	}
	
	@Override
	public void invoke() {
		action.dialog.showInquiry();
	}
}
