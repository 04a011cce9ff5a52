package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Decides which error to report after an entry sync failed, based on whether the topic still
 * exists.
 */
class TopicNotFoundListener extends ThreadSafeCallback {
	final Exception exception;
	final TopicLoadListener listener;

	TopicNotFoundListener(TopicLoadListener entryListener, Exception exception) {
		this.listener = entryListener;
		this.exception = exception;
	}

	public void handleResult(Boolean result) {
		if (result) {
			// topic still exists: report the original failure
			this.onFail(null);
		} else {
			// topic is gone: drop it from the cache and report
			listener.cache.topics.remove(listener.topicId);
			listener.callback.fail(FullException.wrap(exception, "TopicNotFound[i18n]: Topic not found."));
		}
	}

	@Override
	public void onFail(Exception exception) {
		// confirm original exception to client...
		this.listener.callback.fail(this.exception);
	}

	@Override
	public void onSucceed(Object result) {
		this.handleResult((Boolean)result);
	}
}
