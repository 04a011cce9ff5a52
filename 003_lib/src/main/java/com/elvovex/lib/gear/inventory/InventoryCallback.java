package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * On success, resets the owner's cashier. On failure, takes the pending restore callback from the
 * owner and clears it under restoreLock, then fails that callback after releasing the lock.
 */
class InventoryCallback extends VoidCallback {

	final Inventory owner;

	InventoryCallback(Inventory owner) {
		this.owner = owner;
	}

	@Override
	public void succeed() {
		owner.cashier.reset();
	}

	@Override
	public void fail(Exception exception) {
		// take and clear the pending restore callback
		Callback callback;
		synchronized (owner.restoreLock) {
			callback = owner.restoreCallback;
			owner.restoreCallback = null;
		}
		callback.fail(exception);
	}

}
