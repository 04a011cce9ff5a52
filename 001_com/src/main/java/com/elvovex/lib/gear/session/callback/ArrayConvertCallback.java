package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.ids.EntryTable;

/**
 * Turns a loaded EntryTable into an AccessRule array for the caller.
 */
class ArrayConvertCallback extends Callback {
	Session owner;
	Callback callback;
	
	public void onEntriesLoaded(EntryTable loaded) {
		// The size is cast to int; the array length equals the entry count.
		callback.onResult(loaded.toArray(new AccessRule[(int)loaded.size()]));
	}
	
	@Override
	public void onError(Exception e) {
		this.callback.onError(e);
	}

	@Override
	public void onResult(Object result) {
		onEntriesLoaded((EntryTable)result);
	}

	ArrayConvertCallback(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
