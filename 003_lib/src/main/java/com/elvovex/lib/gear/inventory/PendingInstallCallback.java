/*
 * Completes the doInstall started by runWhenReady. It takes and clears the queued purchase
 * callbacks under queueLock, then runs them outside the lock. Success also sets ready, so later
 * runWhenReady calls run their callback at once.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;

class PendingInstallCallback extends VoidCallback {
	
	final Inventory inventory;
	
	PendingInstallCallback(Inventory inventory) {
		this.inventory = inventory;
	}
	
	@Override
	public void succeed() {
		inventory.ready = true;
		VoidCallback callback;
		synchronized (inventory.queueLock) {
			callback = inventory.purchaseCallbacks;
			inventory.purchaseCallbacks = null;			
		}
		callback.succeed();
	}

	@Override
	public void fail(Exception reason) {
		VoidCallback callback;
		synchronized (inventory.queueLock) {
			callback = inventory.purchaseCallbacks;
			inventory.purchaseCallbacks = null;			
		}
		callback.fail(reason);
	}
	
}
