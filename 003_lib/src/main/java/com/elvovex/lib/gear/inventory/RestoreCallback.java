package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Records the outcome of a restore as TRUE or FALSE in slot 0 of a shared Boolean array, under the
 * shared lock, logs it, then forwards it to the wrapped callback. The result is stored before
 * forwarding, so code run by the wrapped callback already sees it.
 */
class RestoreCallback extends VoidCallback {

	final Inventory owner;
	final Object lock;
	final Boolean[] results; 
	final VoidCallback callback;
	
	RestoreCallback(Inventory owner, Object lock, Boolean[] results, VoidCallback callback) {
		this.owner = owner;
		this.lock = lock;
		this.results = results;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		Log.info("Inventory.exeRestore: SUCCESS");
		synchronized (lock) {
			results[0] = Boolean.TRUE;
		}
		callback.succeed();
	}

	@Override
	public void fail(Exception exception) {
		Log.error(exception, "Inventory.exeRestore: FAILURE");
		synchronized (lock) {
			results[0] = Boolean.FALSE;
		}
		callback.fail(exception);
	}

}
