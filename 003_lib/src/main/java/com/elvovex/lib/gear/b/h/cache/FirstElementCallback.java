/*
 * Adapts a list result to a single value: the caller's callback gets the first element, or null
 * when the list is empty. Failures pass through unchanged.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;

class FirstElementCallback extends Callback {
	final Callback callback;
	final UserManager owner;

	FirstElementCallback(UserManager owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void handleFirst(KeyedList results) {
		if (results.size() > 0L) {
			callback.succeed(results.get(0L));
		} else {
			// The cast binds the call to succeed(Object).
			callback.succeed((Object)null);
		}
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		handleFirst((KeyedList)result);
	}
}
