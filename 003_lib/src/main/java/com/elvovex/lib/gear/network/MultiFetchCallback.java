/*
 * Completes requestAll: the delegate answers for the deduplicated missing keys, and those answers
 * are written to the owner's cache. They are then copied into each slot of the caller's partly
 * filled result array whose key was missing, and the full array goes to the original callback.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;

// fetching multiple
class MultiFetchCallback extends Callback {

	final KeyList missingKeys;
	final UserId[] requested;
	final Permissions[] results;
	final Callback callback;
	final CachedNetwork owner;

	MultiFetchCallback(CachedNetwork owner, KeyList missingKeys, UserId[] requested, Permissions[] results, Callback callback) {
		this.owner = owner;
		this.missingKeys = missingKeys;
		this.requested = requested;
		this.results = results;
		this.callback = callback;
	}

	public void deliver(Permissions[] values) {
		for (int i = 0; i < missingKeys.size(); i++) {
			owner.cache.put((UserId)missingKeys.get(i), values[i]);
		}
		for (int i = 0; i < requested.length; i++) {
			// indexOf maps a requested key to its position in missingKeys, so a key requested
			// twice, for example [a, b, a] with missing [a], fills slots 0 and 2 from values[0].
			if ((missingKeys.contains(requested[i]))) {
				results[i] = values[(int)missingKeys.indexOf(requested[i])];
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
