/*
 * Continues after awaitCashier when no offer id was given. Success queues the wrapped callback on
 * the cashier link, and failure reaches that callback with the unchanged reason.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;

class InstallRetryCallback extends VoidCallback {

	final Inventory inventory;
	final VoidCallback callback;
	
	InstallRetryCallback(Inventory inventory, VoidCallback callback) {
		this.inventory = inventory;
		this.callback = callback;
	}
	
	@Override
	public void succeed() {
		inventory.queueCashierInstall(callback);
	}

	@Override
	public void fail(Exception reason) {
		callback.fail(reason);
	}
	
}
