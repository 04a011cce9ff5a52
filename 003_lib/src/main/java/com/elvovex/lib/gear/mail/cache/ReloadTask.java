package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.SettableHolder;

/**
 * Second stage of a refresh: merges fetched member states into the user states, then applies them
 * with the fetched topic details.
 */
class ReloadTask extends ThreadSafeVoidCallback {
	 final RefreshTask refreshTask;
	 final SettableHolder memberHolder;
	 final SettableHolder topicHolder;

	ReloadTask(RefreshTask refreshTask, SettableHolder memberHolder, SettableHolder topicHolder) {
		this.refreshTask = refreshTask;
		this.memberHolder = memberHolder;
		this.topicHolder = topicHolder;
	}

	@Override
	public void onSucceed() {
		// extend loaded states...
		if (memberHolder.value != null) {
			for (int i = 0; i < ((KeyedList)memberHolder.value).size(); i++) {
				((KeyedList)refreshTask.userHolder.value).add((DiscussionState)((KeyedList)memberHolder.value).get(i));
			}
		}
		// ...and apply...
		refreshTask.cache.applyLoaded(refreshTask.force, (KeyedList)topicHolder.value, (KeyedList)refreshTask.userHolder.value, (KeyedList)refreshTask.folderHolder.value);
	}

	/**
	 * Must clear pendingCallbacks exactly as RefreshTask does; otherwise every later startLoad
	 * would only queue and never load.
	 */
	@Override
	public void onFail(Exception exception) {
		ObjectList callbacks;
		synchronized (refreshTask.cache.lock) {
			callbacks = refreshTask.cache.pendingCallbacks;
			refreshTask.cache.pendingCallbacks = null;
			refreshTask.cache.lastLoaded = CalendarTime.now();
			refreshTask.cache.loadFailed = true;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				VoidCallback callback = (VoidCallback)callbacks.get(i);
				callback.fail(exception);
			}
		}
	}
}
