/*
 * Relays the presenter's callbacks to SearchWidget. Close shuts the window, and each result goes
 * straight to the widget's ResultReceiver.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class SearchWidgetListener implements ResultListener {

	final SearchWidget owner;
	
	SearchWidgetListener(SearchWidget owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClose() {
		owner.window.close();
	}
	
	@Override
	public void onResult(UserId user) {
		owner.listener.onResult(user);
	}
	
}
