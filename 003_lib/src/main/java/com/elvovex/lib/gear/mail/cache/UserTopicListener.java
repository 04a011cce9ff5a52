package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Makes sure a topic with the given user exists in the cache and answers with a FolderCache view
 * of it.
 */
class UserTopicListener extends ThreadSafeCallback {
	final TopicCache cache;
	final UserId userId;
	final Callback callback;

	UserTopicListener(TopicCache topicCache, UserId userId, Callback callback) {
		this.cache = topicCache;
		this.userId = userId;
		this.callback = callback;
	}

	public void handleTopic(TopicId topicRef) {
		// A server-found topic not yet cached gets a placeholder from a fresh talk state so the
		// view has an item.
		if (cache.getTopic(topicRef) == null) {
			// add to cache
			cache.topics.put(topicRef, DiscussionItem.fromState(
				DiscussionState.startTalk(topicRef, cache.userKey, userId, null, true)
			));
		}

		// set response
		callback.succeed(cache.getTopicView(topicRef));
	}
	
	@Override
	public void onFail(Exception exception) {
		callback.fail(exception);
	}

	@Override
	public void onSucceed(Object result) {
		this.handleTopic((TopicId)result);
	}
}
