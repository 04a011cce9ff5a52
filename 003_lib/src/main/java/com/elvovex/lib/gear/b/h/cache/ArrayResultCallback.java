package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Turns a KeyedList result into an AccessRule array for the caller.
 */
class ArrayResultCallback extends Callback {
	final Callback callback;
	final UserManager owner;

	ArrayResultCallback(UserManager owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public void handleArray(KeyedList results) {
		// transform to array and return
		callback.succeed((AccessRule[])results.toArray(new AccessRule[(int)results.size()]));
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		handleArray((KeyedList)result);
	}
}
