package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * Like TopicListener, but for searches: reports the id only after a full cache load.
 */
class TopicStateListener extends ThreadSafeCallback {
	final Callback callback;
	final TopicCache cache;

	TopicStateListener(TopicCache cache, Callback callback) {
		this.cache = cache;
		this.callback = callback;
	}

	public void handleResult(DiscussionId lastId) {
		cache.startLoad(
			new LoadCallback(this, lastId),
			false
		);
	}

	@Override
	public void onFail(Exception exception) {
		this.callback.fail(exception);
	}

	@Override
	public void onSucceed(Object result) {
		this.handleResult((DiscussionId)result);
	}
}
