package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * Bridges the load result to the original caller, handing over the id captured before the load
 * started.
 */
class TopicUpdate extends VoidCallback {
	final TopicListener listener;
	final DiscussionId id;

	TopicUpdate(TopicListener loadCallback, DiscussionId lastId) {
		this.listener = loadCallback;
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
