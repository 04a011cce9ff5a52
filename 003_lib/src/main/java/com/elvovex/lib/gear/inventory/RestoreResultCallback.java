/*
 * Completes a restore after the cashier's purchases went through restoreProducts. It takes and
 * clears the inventory's restore callback under restoreLock and calls it outside the lock, so each
 * waiting group is answered once.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class RestoreResultCallback extends VoidCallback {

	final CashierListener listener;

	RestoreResultCallback(CashierListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void succeed() {
		Callback c;
		synchronized (listener.inventory.restoreLock) {
			// take current callback...
			c = listener.inventory.restoreCallback;
			listener.inventory.restoreCallback = null;
		}
		// Null when no restore was requested through addRestoreCallback, or when another path
		// already took the callback.
		if (c != null) {
			c.succeed(Boolean.TRUE);
		}
	}

	@Override
	public void fail(Exception exception) {
		Callback c;
		synchronized (listener.inventory.restoreLock) {
			// take current callback...
			c = listener.inventory.restoreCallback;
			listener.inventory.restoreCallback = null;
		}
		if (c != null) {
			c.fail(exception);
		}
	}
	
}
