package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Install step: keeps the loaded store items (StoreItem list), then loads the user's balances
 * (also when the items cannot be loaded).
 */
class ExternItemsCallback extends Callback {

	final InventoryExtern inventory;
	final VoidCallback callback;

	ExternItemsCallback(InventoryExtern inventory, VoidCallback callback) {
		this.inventory = inventory;
		this.callback = callback;
	}

	@Override
	public void succeed(Object result) {
		inventory.setItems((KeyedList)result);
		inventory.loadBalances(callback, true);
	}

	@Override
	public void fail(Exception e) {
		Log.warn(e, "Inventory: store items not available.");
		inventory.loadBalances(callback, true);
	}

}
