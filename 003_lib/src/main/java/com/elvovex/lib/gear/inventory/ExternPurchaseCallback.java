package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * After a purchase on the cash server, reloads the balances before reporting success.
 */
class ExternPurchaseCallback extends VoidCallback {

	final InventoryExtern inventory;
	final VoidCallback callback;

	ExternPurchaseCallback(InventoryExtern inventory, VoidCallback callback) {
		this.inventory = inventory;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		inventory.loadBalances(callback);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
