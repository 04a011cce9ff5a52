/*
 * Records the outcome of an add-bargain request as TRUE or FALSE in slot 0 of a shared Boolean
 * array, under the shared lock, logs it, then forwards it to the wrapped callback. The result is
 * stored before forwarding, so code run by the wrapped callback can already read it.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

class AddBargainCallback extends VoidCallback {

	final Inventory owner;
	final Object lock;
	final Boolean[] results; 
	final VoidCallback callback;
	
	AddBargainCallback(Inventory owner, Object lock, Boolean[] results, VoidCallback callback) {
		this.owner = owner;
		this.lock = lock;
		this.results = results;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		Log.info("Inventory.addBargain: SUCCESS");
		synchronized (lock) {
			results[0] = Boolean.TRUE;
		}
		callback.succeed();
	}

	@Override
	public void fail(Exception exception) {
		Log.error(exception, "Inventory.addBargain: FAILURE.");
		synchronized (lock) {
			results[0] = Boolean.FALSE;
		}
		callback.fail(exception);
	}

}
