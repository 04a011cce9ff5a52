package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Turns the loaded listings (Listing list) into an array.
 */
class ExternListingsCallback extends Callback {

	final Callback callback;

	ExternListingsCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void succeed(Object result) {
		KeyedList list = (KeyedList)result;
		Listing[] listings = new Listing[(int)list.size()];
		for (int i = 0; i < listings.length; i++) {
			listings[i] = (Listing)list.get(i);
		}
		callback.succeed(listings);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
