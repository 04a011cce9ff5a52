/*
 * Relays TopicPresenter events to the TopicEventListener stored on a TopicView. It reads
 * view.listener at each event, so a later setListener takes effect at once.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

class ForwardingListener implements TopicListener {
	
	final TopicView view;
	
	ForwardingListener(TopicView view) {
		this.view = view;
	}

	@Override
	public void onTopicClick(TopicId topic) {
		// Events arriving while no listener is set are dropped.
		if (view.listener != null) {
			view.listener.onTopicClick(topic);
		}
	}

	@Override
	public void onTopicVote(TopicId topic, boolean vote) {
		if (view.listener != null) {
			view.listener.onTopicVote(topic, vote);
		}
	}

	@Override
	public void onMessageSelected(UserId user) {
		if (view.listener != null) {
			view.listener.onMessageSelected(user);
		}
	}

}
