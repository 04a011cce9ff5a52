package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.DiscussionItem;

/**
 * Server result for setTopicHidden. On success the cache is reloaded; the caller is notified
 * through that load.
 */
class ApplyTask extends ThreadSafeVoidCallback {
	final TopicCache cache;
	final VoidCallback callback;
	final DiscussionItem item;
	final boolean wasUnread;

	ApplyTask(TopicCache topicCache, VoidCallback callback, DiscussionItem topic, boolean wasUnread) {
		this.cache = topicCache;
		this.callback = callback;
		this.item = topic;
		this.wasUnread = wasUnread;
	}

	@Override
	public void onSucceed() {
		// initiate cross update!
		cache.startLoad(callback, false);
	}

	@Override
	public void onFail(Exception exception) {
		// reset unread value
		item.setUnread(wasUnread);
		// notify failure!
		callback.fail(exception);
	}
}
