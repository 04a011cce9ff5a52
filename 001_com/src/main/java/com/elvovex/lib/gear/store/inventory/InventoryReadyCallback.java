package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.VoidCallback;

class InventoryReadyCallback extends VoidCallback {

    final Inventory inventory;
    
    InventoryReadyCallback(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void onDone() {
        // Set outside pendingLock, unlike the reads in whenCashierReady and disposeCashier.
        inventory.cashierReady = true;
        VoidCallback callback = null;
        synchronized (inventory.pendingLock) {
            callback = inventory.pendingCallback;
            inventory.pendingCallback = null;
        }
        // Every waiter grouped in whenCashierReady is notified at once.
        callback.onDone();
    }

    @Override
    public void onError(Exception error) {
        VoidCallback callback = null;
        synchronized (inventory.pendingLock) {
            callback = inventory.pendingCallback;
            inventory.pendingCallback = null;
        }
        // The ready flag stays false, so the next whenCashierReady call retries the install.
        callback.onError(error);
    }
    
}
