/*
 * Receives the cashier's link and purchase events for one inventory. A ready or abort event hands
 * the queued install callbacks on. Purchases the cashier reports are sent to the server through
 * restoreProducts. A restore success or failure completes the pending restore callback. Install
 * fields are changed under the inventory's lock and the restore callback under restoreLock, and
 * each callback runs only after its lock is released.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.CashierObserver;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class CashierListener implements CashierObserver {
	
	final Inventory inventory;

	CashierListener(Inventory inventory) {
		this.inventory = inventory;
	}

	@Override
	public void onReady() {
		VoidCallback callback;
		synchronized (inventory.lock) {
			// re-start the queue... (a new queue could already have started...)
			callback = inventory.installCallbacks;
			inventory.installCallbacks = null;
			// check if we are still active...
			if (inventory.idle) {
				// remove again...
				inventory.cashier.onUnlinkEvent(inventory.cashierListener);
				inventory.cashierListener = null;
			} else {
				inventory.installed = true;
			}
		}
		// start the queue...
		Log.debug("Inventory: cashier successfully installed!");
		callback.succeed();
	}

	@Override
	public void onAbort(Exception exception) {
		VoidCallback callback;
		synchronized (inventory.lock) {
			// reset for next try (does not unlink)
			callback = inventory.installCallbacks;
			inventory.installCallbacks = null;
			inventory.idle = true;
			inventory.cashierListener = null;
		}
		// notify queue...
		Log.error(exception, "Inventory: cashier installation error.");
		callback.fail(exception);
	}
	
	@Override
	public void onPurchased(Purchase... bargains) throws GeneralException {
		inventory.restoreProducts(new RestoreResultCallback(this), bargains);
	}

	@Override
	public void onSuccess() {
		Callback c;
		synchronized (inventory.restoreLock) {
			// take current callback...
			c = inventory.restoreCallback;
			inventory.restoreCallback = null;
		}
		if (c != null) {
			// FALSE here, against TRUE from RestoreResultCallback after restoreProducts, lets
			// restore callers tell the two finishing paths apart.
			c.succeed(Boolean.FALSE);
		}
	}

	@Override
	public void onFailure(Exception exception) {
		Callback c;
		synchronized (inventory.restoreLock) {
			// take current callback...
			c = inventory.restoreCallback;
			inventory.restoreCallback = null;
		}
		if (c != null) {
			c.fail(exception);
		}
	}
	
}
