package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Turns the loaded purchase entries (ProductEntry list) into an array.
 */
class ExternEntriesCallback extends Callback {

	final Callback callback;

	ExternEntriesCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void succeed(Object result) {
		KeyedList list = (KeyedList)result;
		ProductEntry[] entries = new ProductEntry[(int)list.size()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = (ProductEntry)list.get(i);
		}
		callback.succeed(entries);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
