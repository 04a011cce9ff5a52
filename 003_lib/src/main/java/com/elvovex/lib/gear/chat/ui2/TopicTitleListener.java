/*
 * Relays UserSelectionObserver events from the wrapped list to TopicTitleView's listener. It reads
 * that listener at each event and drops events while it is null.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

class TopicTitleListener implements UserSelectionObserver {

	final TopicTitleView view;
	
	TopicTitleListener(TopicTitleView view) {
		this.view = view;
	}

	@Override
	public void userSelected(TopicId topic) {
		if (view.listener != null) {
			view.listener.userSelected(topic);
		}
	}

	@Override
	public void userIdSelected(UserId user) {
		if (view.listener != null) {
			view.listener.userIdSelected(user);
		}
	}
	
	
}
