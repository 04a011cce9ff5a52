/*
 * Completion callback for loading the authors of a post batch that were not yet known. On success
 * it gives each author, with its permissions and access record, to the view. It also adds the
 * author to the controller's recent set, so later batches skip that author, and then applies the
 * posts. On failure it logs, schedules the normal poll and drops the batch.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;

class LoadUsersTask extends ThreadSafeVoidCallback {

	final WallController controller;
	final ItemCache thread;
	final SettableHolder usersHolder;
	final SettableHolder postHolder;
	final KeyedList postsResult;
	final boolean fresh;
	
	LoadUsersTask(WallController controller, ItemCache thread, SettableHolder users, SettableHolder access, KeyedList posts, boolean fresh) {
		this.controller = controller;
		this.thread = thread;
		this.usersHolder = users;
		this.postHolder = access;
		this.postsResult = posts;
		this.fresh = fresh;
	}
	
	@Override
	public void onSucceed() {
		// The thread check guards only the author updates; the batch still goes to applyPosts,
		// which makes its own thread check before showing anything.
		if (controller.thread == thread) {
			Pair[] users = (Pair[]) usersHolder.value;
			for (int i = 0; i < users.length; i++) {
				// Entry i of the user pairs and entry i of the access list are taken to describe
				// the same author, in the order both fetches were given the key list.
				controller.getView().update((Account) users[i].getFirst(), (Permissions) users[i].getSecond(), (Account) ((KeyedList) postHolder.value).get(i));
				// Recording the id here stops loadPosts from requesting this author again.
				controller.recentIds.add(((Account) users[i].getFirst()).getUser());
			}
		}
		
		// process the posts
		controller.applyPosts(thread, postsResult, fresh);
	}
	
	@Override
	public void onFail(Exception exception) {
		// The posts of this batch are never applied on this path; the next poll fetches them
		// again.
		Log.error(exception, "Error polling for latest wall message users.");

		// next update in normal delay
		controller.nextRefresh = controller.refreshInterval + CalendarTime.now();

		// restart from the beginning
		if (fresh) {
			controller.latestPost = null;
		}
	}
	
}
