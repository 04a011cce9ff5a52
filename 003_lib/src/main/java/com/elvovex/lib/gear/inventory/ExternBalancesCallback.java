package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Keeps the user's loaded balances (ExpiringItem list), then reports success. When optional (the
 * install step), a failure is logged and the balances stay as they are.
 */
class ExternBalancesCallback extends Callback {

	final InventoryExtern inventory;
	final VoidCallback callback;
	final boolean optional;

	ExternBalancesCallback(InventoryExtern inventory, VoidCallback callback, boolean optional) {
		this.inventory = inventory;
		this.callback = callback;
		this.optional = optional;
	}

	@Override
	public void succeed(Object result) {
		inventory.setBalances((KeyedList)result);
		callback.succeed();
	}

	@Override
	public void fail(Exception e) {
		if (optional) {
			Log.warn(e, "Inventory: balances not available.");
			callback.succeed();
		} else {
			callback.fail(e);
		}
	}

}
