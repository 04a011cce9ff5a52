package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.MessageAdapter;

/**
 * Reopens the inquiry when the info message is dismissed.
 */
class RetryHandler extends MessageAdapter {
	
	final ContinueHandler action;
	
	RetryHandler(ContinueHandler action) {
		this.action = action;
	}
	
	@Override
	public void onDismiss() {
		action.dialog.showInquiry();
	}
}
