package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * After the cashier's restore: reloads the balances (void callback) or gives the user's purchase
 * entries (entries callback).
 */
class ExternRestoreCallback extends Callback {

	final InventoryExtern inventory;
	final VoidCallback callback;
	final Callback entries;

	ExternRestoreCallback(InventoryExtern inventory, VoidCallback callback, Callback entries) {
		this.inventory = inventory;
		this.callback = callback;
		this.entries = entries;
	}

	@Override
	public void succeed(Object restored) {
		if (callback != null) {
			inventory.loadBalances(callback);
		}
		if (entries != null) {
			inventory.loadEntries(entries);
		}
	}

	@Override
	public void fail(Exception e) {
		if (callback != null) {
			callback.fail(e);
		}
		if (entries != null) {
			entries.fail(e);
		}
	}

}
