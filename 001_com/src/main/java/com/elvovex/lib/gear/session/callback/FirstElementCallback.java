/*
 * Unwraps a loaded KeyedList to its element at index 0 and passes that single value to the wrapped
 * callback; failures are forwarded unchanged.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;

class FirstElementCallback extends Callback {
	Session owner;
	Callback callback;
	
	public void onFirstLoaded(KeyedList loaded) {
		callback.succeed(loaded.get(0L));
	}
	
	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void succeed(Object loaded) {
		this.onFirstLoaded((KeyedList)loaded);
	}
	
	FirstElementCallback(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
