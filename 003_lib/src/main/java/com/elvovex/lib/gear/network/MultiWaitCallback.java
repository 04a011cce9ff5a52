/*
 * Completes requestList: it stores the delegate's answers for the deduplicated missing keys in the
 * owner's cache. It then fills each result slot whose key was missing by looking up that key's
 * position in missingKeys, leaves cache hits in place, and passes the array on.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;

class MultiWaitCallback extends Callback {
	
	final KeyList missingKeys;
	final KeyList requested;
	final Permissions[] results;
	final Callback callback;
	final CachedNetwork owner;

	MultiWaitCallback(CachedNetwork owner, KeyList missingKeys, KeyList requested, Permissions[] results, Callback callback) {
		this.owner = owner;
		this.missingKeys = missingKeys;
		this.requested = requested;
		this.results = results;
		this.callback = callback;
	}

	public void deliver(Permissions[] values) {

		// values must line up with missingKeys; writing the cache before the callback fires lets a
		// later request for the same keys be answered without a delegate call.
		for (int i = 0; i < missingKeys.size(); i++) {
			owner.cache.put((UserId)missingKeys.get(i), values[i]);
		}
		for (int i = 0; i < requested.size(); i++) {
			if ((missingKeys.contains((UserId)requested.get(i)))) {
				results[i] = values[(int)missingKeys.indexOf((UserId)requested.get(i))];
			}
		}

		// done ... deliver
		callback.succeed(results);
	}

	@Override
	public void fail(Exception t) {
		// unexpected!
		callback.fail(t);
	}
	
	@Override
	public void succeed(Object value) {
		deliver((Permissions[])value);
	}

}
