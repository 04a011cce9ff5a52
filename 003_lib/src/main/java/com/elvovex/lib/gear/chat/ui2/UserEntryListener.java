/*
 * Row listener that UserListAdapter attaches to each new TopicView. Clicks and user selections go
 * to the list view's selection observer, and votes are written as a topic flag into the topic
 * cache of the list view's current user.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.TopicCache;
import com.elvovex.lib.gear.account.UserId;

//for selecting the entry...
class UserEntryListener implements TopicEventListener {

	final UserListAdapter owner;

	UserEntryListener(UserListAdapter adapter) {
		this.owner = adapter;
	}
	
	@Override
	public void onTopicClick(TopicId topicRef) {
		owner.owner.listener.userSelected(topicRef);
	}
	
	@Override
	public void onTopicVote(TopicId topicRef, boolean b) {
		// update the flag in the cache
		TopicCache cache = owner.owner.session.getManager().getLinks().getCacheFor(owner.owner.userId);
		// The vote value is stored as-is under the clicked topic's reference.
		cache.setTopicFlag(topicRef, b);
	}

	@Override
	public void onMessageSelected(UserId m) {
		owner.owner.listener.userIdSelected(m);
	}

}
