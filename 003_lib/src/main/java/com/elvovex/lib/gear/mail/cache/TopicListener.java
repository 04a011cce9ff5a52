package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * After a listing succeeds, runs a full cache load and reports the returned id only once that load
 * is done.
 */
class TopicListener extends ThreadSafeCallback {
	final Callback callback;
	final TopicCache cache;

	TopicListener(TopicCache cache, Callback callback) {
		this.cache = cache;
		this.callback = callback;
	}

	public void handleResult(DiscussionId lastId) {
		cache.startLoad(
			new TopicUpdate(this, lastId),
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
