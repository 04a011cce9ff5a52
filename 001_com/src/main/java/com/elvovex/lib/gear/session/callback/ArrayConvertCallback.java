/*
 * Adapts a loaded KeyedList for a wrapped callback: succeed casts the result and converts it,
 * while fail forwards the exception unchanged.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.a.d.values.KeyedList;

/**
 * Turns a loaded KeyedList into an AccessRule array for the caller.
 */
class ArrayConvertCallback extends Callback {
	Session owner;
	Callback callback;
	
	public void onEntriesLoaded(KeyedList loaded) {
		// The array is sized from size() cast to int, so an empty list yields an empty AccessRule
		// array.
		callback.succeed(loaded.toArray(new AccessRule[(int)loaded.size()]));
	}
	
	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		onEntriesLoaded((KeyedList)result);
	}

	ArrayConvertCallback(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
