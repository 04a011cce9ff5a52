package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.ids.EntryTable;

/**
 * Passes on only the first entry of the loaded table.
 */
class FirstElementCallback extends Callback {
	Session owner;
	Callback callback;
	
	public void onFirstLoaded(EntryTable loaded) {
		// An empty table reaches get(0) unchecked.
		callback.onResult(loaded.get(0L));
	}
	
	@Override
	public void onError(Exception e) {
		this.callback.onError(e);
	}

	@Override
	public void onResult(Object loaded) {
		this.onFirstLoaded((EntryTable)loaded);
	}
	
	FirstElementCallback(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
