/*
 * Relays a presenter's accept, reject and profile events to the row view's current listener. The
 * listener is read on each call, and events are skipped while it is null.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class UserRowViewListener implements UserDecisionHandler {

	final UserRowView view;
	
	UserRowViewListener(UserRowView view) {
		this.view = view;
	}
	
	@Override
	public void onDecision(UserId user, boolean accept) {
		if (view.listener != null) {
			view.listener.onDecision(user, accept);
		}
	}

	@Override
	public void onRemove(UserId user) {
		if (view.listener != null) {
			view.listener.onRemove(user);
		}
	}

}
