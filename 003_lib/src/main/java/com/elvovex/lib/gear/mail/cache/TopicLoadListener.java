package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;

/**
 * Handles a topic's entry sync, reloading the topic when its shown entry is among the results; on
 * failure checks whether the topic was deleted.
 */
class TopicLoadListener extends ThreadSafeCallback {
	final TopicCache cache;
	final TopicId topicId;
	final Callback callback;

	TopicLoadListener(TopicCache topicCache, TopicId topicId, Callback callback) {
		this.cache = topicCache;
		this.topicId = topicId;
		this.callback = callback;
	}

	/**
	 * If the topic is not cached, nothing is reloaded and the entries are passed on.
	 */
	public void handleEntries(KeyedList entries) {
		boolean clearLocal = false;
		DiscussionItem topic = this.cache.getTopic(topicId);
		if (topic != null) {
			// look for a group entry matching the shown one
			boolean gotSame = false;
			for (long i = 0; i < entries.size(); i++) {
				Discussion entry = (Discussion)entries.get(i);
				if (entry.isGroup() && (entry.getId().sameAs(topic.getShownId()))) {
					// the most current found is the one we've already shown...
					gotSame = true;
					break;
				}
			}
			clearLocal = gotSame;
		}
		if (clearLocal) {
			// reload the topic and, for groups, its member states
			final SettableHolder topicHolder = new SettableHolder();
			final SettableHolder postsHolder = new SettableHolder();
			RootLoader loader = RootLoader.create();
			this.cache.getContext().removeFolder(loader.createTracker(topicHolder), topicId);
			if (topicId.getType().isGroup()) {
				this.cache.getContext().indexEntries(loader.createTracker(postsHolder), 0, Long.MAX_VALUE, topicId);
			}
			loader.attachDoneCallback(new TopicPostsTask(this, topicHolder, postsHolder));
		}

		// pass the entries on
		this.callback.succeed(entries);
	}

	@Override
	public void onFail(Exception exception) {
		// check whether the topic still exists
		this.cache.getContext().loadEntries(
			new TopicNotFoundListener(this, exception),
			topicId, this.cache.userKey
		);
	}

	@Override
	public void onSucceed(Object result) {
		this.handleEntries((KeyedList)result);
	}
}
