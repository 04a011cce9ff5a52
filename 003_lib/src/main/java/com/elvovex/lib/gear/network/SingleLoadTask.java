/*
 * Joins CachedNetwork.fetch's two lookups into one account/permissions pair: the host's member and
 * the permissions from request. It runs once the root loader reports both trackers done, and it
 * forwards any failure.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.loader.SettableHolder;

//fetching a single one...
class SingleLoadTask extends VoidCallback {

	final CachedNetwork owner;
	final Callback callback;
	final SettableHolder resultRef;
	final SettableHolder valueRef;
	
	SingleLoadTask(CachedNetwork owner, Callback callback, SettableHolder resultRef, SettableHolder valueRef) {
		this.owner = owner;
		this.callback = callback;
		this.resultRef = resultRef;
		this.valueRef = valueRef;
	}

	/**
	 * The holders are read only here, inside the loader's done callback, after both trackers have
	 * reported.
	 */
	@Override
	public void succeed() {
		// done ... deliver result...
		callback.succeed(new Pair((Account)resultRef.value, (Permissions)valueRef.value));
	}

	@Override
	public void fail(Exception t) {
		// unexpected!
		callback.fail(t);
	}
	
}
