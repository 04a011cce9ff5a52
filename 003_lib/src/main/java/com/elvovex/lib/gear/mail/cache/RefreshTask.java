package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.gear.chat.TopicType;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Runs when the user-state and folder loads both finish. Fetches details for non-user topics and
 * member states for group topics not yet cached, then applies everything in one applyLoaded call.
 */
class RefreshTask extends ThreadSafeVoidCallback {
	final TopicCache cache;
	final SettableHolder userHolder;
	final SettableHolder folderHolder;
	final boolean force;

	RefreshTask(TopicCache cache, SettableHolder userHolder, boolean firstRun, SettableHolder folderHolder) {
		this.cache = cache;
		this.userHolder = userHolder;
		// firstRun becomes the clear flag for applyLoaded.
		this.force = firstRun;
		this.folderHolder = folderHolder;
	}

	@Override
	public void onSucceed() {
		// collect topics missing in the cache
		KeyList invalidTopics = null;
		KeyList groupTopics = null;
		for (int i = 0; i < ((KeyedList)userHolder.value).size(); i++) {
			DiscussionState state = (DiscussionState)((KeyedList)userHolder.value).get(i);
			if (state.getTopic().getType() != TopicType.USER) {
				if (cache.getTopic(state.getTopic()) == null) {
					if (invalidTopics == null) {
						invalidTopics = new KeyList(8);
					}
					invalidTopics.add(state.getTopic());
				}
			}
			// Not an else: a group topic can land in both lists, needing its details and its
			// member states.
			if (state.getTopic().getType().isGroup()) {
				if (cache.getTopic(state.getTopic()) == null) {
					if (groupTopics == null) {
						groupTopics = new KeyList(8);
					}
					groupTopics.add(state.getTopic());
				}
			}
		}
		
		if (invalidTopics != null || groupTopics != null) {
			// load any missing topics...
			final SettableHolder topicHolder = new SettableHolder();
			final SettableHolder memberHolder = new SettableHolder();
			final RootLoader rootLoader = RootLoader.create();
			if (invalidTopics != null) {
				cache.getContext().storeEntries(rootLoader.createTracker(topicHolder), invalidTopics);
			}
			if (groupTopics != null) {
				// Range 0..Long.MAX_VALUE asks for all member states.
				cache.getContext().indexEntriesFrom(rootLoader.createTracker(memberHolder), 0, Long.MAX_VALUE, groupTopics);
			}
			rootLoader.attachDoneCallback(new ReloadTask(this, memberHolder, topicHolder));
		} else {
			// nothing missing, apply this info into cache directly
			cache.applyLoaded(force, null, (KeyedList)userHolder.value, (KeyedList)folderHolder.value);
		}
	}

	/**
	 * Resets the same in-flight state as applyLoaded but marks the failure, so refresh waits 90 s
	 * longer before retrying.
	 */
	@Override
	public void onFail(Exception exception) {
		ObjectList callbacks;
		synchronized (cache.lock) {
			callbacks = cache.pendingCallbacks;
			cache.pendingCallbacks = null;
			cache.lastLoaded = CalendarTime.now();
			cache.loadFailed = true;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				VoidCallback callback = (VoidCallback)callbacks.get(i);
				callback.fail(exception);
			}
		}
	}
}
