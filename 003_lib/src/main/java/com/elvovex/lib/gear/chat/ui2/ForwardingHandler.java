/*
 * Forwards profile clicks from the topic header to the panel's listener as onMessageSelected. That
 * listener must already be set.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileListener;

class ForwardingHandler implements ProfileListener {
	
	final TopicPanel panel;

	ForwardingHandler(TopicPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onProfile(UserId user) {
		panel.listener.onMessageSelected(user);
	}
	
}
