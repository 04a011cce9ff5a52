/*
 * Completion callback for the background post fetch started by the controller's update. On success
 * it passes the fetched batch to loadPosts, but only if the controller still shows the same
 * thread. On failure it logs and schedules the next poll one normal interval ahead.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;

class LoadPostsTask extends ThreadSafeVoidCallback {

	final WallController controller;
	final ItemCache thread;
	final boolean fresh;
	final SettableHolder userHolder;
	final SettableHolder postHolder;
	
	LoadPostsTask(WallController controller, ItemCache thread, boolean fresh, SettableHolder userHolder, SettableHolder postHolder) {
		this.controller = controller;
		this.thread = thread;
		this.fresh = fresh;
		this.userHolder = userHolder;
		this.postHolder = postHolder;
	}
	
	@Override
	public void onSucceed() {
		// Results for a thread the controller has since switched away from are dropped, so stale
		// posts never reach the new view.
		if (controller.thread == thread) {
			if (fresh) {
				// Only a fresh poll also requested the read status, so userHolder holds a value
				// only in this case.
				controller.lastPost = (Key2) userHolder.value;
			}

			KeyedList posts = (KeyedList) postHolder.value;
			controller.loadPosts(thread, posts, fresh);
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		Log.error(exception, "Error loading wall posts.");

		// next update in normal delay
		controller.nextRefresh = controller.refreshInterval + CalendarTime.now();

		// restart from the beginning
		if (fresh) {
			// Clearing latestPost makes the next poll fresh again, which re-reads the read status
			// and refetches the newest batch.
			controller.latestPost = null;
		}
	}
	
}
