package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Passes the server result straight through; the local changes from updateTopicTime are not undone
 * on failure.
 */
class NotifyTask extends ThreadSafeVoidCallback {
	final TopicCache cache;
	final VoidCallback callback;

	NotifyTask(TopicCache topicCache, VoidCallback callback) {
		this.cache = topicCache;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// notify update success
		callback.succeed();
	}

	@Override
	public void onFail(Exception exception) {
		// notify update failure
		callback.fail(exception);
	}
}
