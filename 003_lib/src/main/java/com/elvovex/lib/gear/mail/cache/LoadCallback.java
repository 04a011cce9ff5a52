package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * Like TopicUpdate, for searches: bridges the load result to the original caller, handing over
 * the id captured before the load started.
 */
class LoadCallback extends VoidCallback {
	final TopicStateListener listener;
	final DiscussionId id;

	LoadCallback(TopicStateListener listener, DiscussionId lastId) {
		this.listener = listener;
		this.id = lastId;
	}

	@Override
	public void succeed() {
		listener.callback.succeed(this.id);
	}

	@Override
	public void fail(Exception exception) {
		listener.callback.fail(exception);
	}
}
