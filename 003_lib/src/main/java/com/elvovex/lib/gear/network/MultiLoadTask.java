/*
 * Joins the two lookups started by CachedNetwork.fetchList once the root loader reports both done:
 * the users list from the host and the permissions array from requestList. It produces one
 * account/permissions pair per requested key.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.loader.SettableHolder;

class MultiLoadTask extends VoidCallback {

	final KeyList keys;
	final SettableHolder keyRef;
	final SettableHolder valueRef;
	final CachedNetwork owner;
	final Callback callback;
	
	// fetching multiple
	MultiLoadTask(CachedNetwork owner, KeyList keys, SettableHolder keyRef, SettableHolder valueRef, Callback callback) {
		this.owner = owner;
		this.keys = keys;
		this.keyRef = keyRef;
		this.valueRef = valueRef;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		Pair[] result = new Pair[(int)keys.size()];
		for (int i = 0; i < keys.size(); i++) {
			// Accounts are found by key in the returned list, while permissions are taken by
			// position. This relies on requestList's array matching keys index for index, which it
			// does because requestList sizes and fills its array by the same key order.
			result[i] = new Pair((Account)((KeyedList)keyRef.value).find((UserId)keys.get(i)), ((Permissions[])valueRef.value)[i]);
		}
		
		// done ... deliver result...
		callback.succeed(result);
	}

	@Override
	public void fail(Exception t) {
		// unexpected!
		callback.fail(t);
	}
	
}
