/*
 * Public callbacks for a TopicView's user: topic click, vote, and selection of a user.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

public interface TopicEventListener {

	void onTopicClick(TopicId topic);
	void onTopicVote(TopicId topic, boolean unread);

	void onMessageSelected(UserId user);
	
}
