/*
 * Connects list selections to the selector panel: a chosen topic is applied through applySelection
 * without scrolling the roster, and a chosen user id opens that user's profile window with the
 * panel's session.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

//listens to user list selection events
class UserSelectionRelay implements UserSelectionListener {

	final UserSelectorPanel owner;
	
	UserSelectionRelay(UserSelectorPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void userSelected(TopicId topicKey) {
		owner.applySelection(topicKey, false);
	}

	@Override
	public void userIdSelected(UserId userId) {
		// show profile...
		ProfileWindow.show(owner.session, userId);
	}
	
}
