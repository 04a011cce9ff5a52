/*
 * Continues after installCashierById for an offer id. Success queues the wrapped callback on the
 * cashier link through queueCashierInstall, and failure passes the reason straight to it.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;

class InstallCallback extends VoidCallback {

	final Inventory inventory;
	final VoidCallback callback;
	
	InstallCallback(Inventory inventory, VoidCallback callback) {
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
