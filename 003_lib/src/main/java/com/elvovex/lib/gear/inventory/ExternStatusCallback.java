package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * First install step of InventoryExtern: keeps the coin prices, then loads the store items (also
 * when the prices cannot be loaded).
 */
class ExternStatusCallback extends Callback {

	final InventoryExtern inventory;
	final VoidCallback callback;

	ExternStatusCallback(InventoryExtern inventory, VoidCallback callback) {
		this.inventory = inventory;
		this.callback = callback;
	}

	@Override
	public void succeed(Object result) {
		synchronized (inventory.itemsLock) {
			inventory.productSet = (CoinInformation)result;
		}
		inventory.loadItems(callback);
	}

	@Override
	public void fail(Exception e) {
		Log.warn(e, "Inventory: coin prices not available.");
		inventory.loadItems(callback);
	}

}
