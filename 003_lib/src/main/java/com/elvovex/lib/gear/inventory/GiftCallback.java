package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/**
 * Forwards the result of a free product request to the inventory listener.
 */
class GiftCallback extends ThreadSafeVoidCallback {
	
	/**
	 * Kept as a reference but not used here; the result goes only to the listener.
	 */
	final Inventory inventory;
	final InventoryListener listener;
	
	GiftCallback(Inventory inventory, InventoryListener listener) {
		this.inventory = inventory;
		this.listener = listener;
	}
	
	@Override
	public void onSucceed() {
		listener.onSuccess();
	}

	@Override
	public void onFail(Exception reason) {
		listener.onFailure(reason);
	}
	
}
