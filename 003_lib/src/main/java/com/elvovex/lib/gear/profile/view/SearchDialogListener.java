/*
 * Passes each result from the widget to SearchDialog2's ResultConsumer. It reads the field at call
 * time and skips the call when the field is null.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class SearchDialogListener implements ResultReceiver {

	final SearchDialog2 owner;
	
	SearchDialogListener(SearchDialog2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(UserId user) {
		if (owner.resultListener != null) {
			owner.resultListener.onResult(user);
		}
	}
	
}
