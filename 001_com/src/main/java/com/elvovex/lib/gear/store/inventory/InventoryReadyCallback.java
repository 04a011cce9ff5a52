/*
 * Ends the run that whenCashierReady starts for its first waiting caller, and hands the result to
 * the whole queued group.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.Inventory;

class InventoryReadyCallback extends VoidCallback {

    final Inventory inventory;
    
    InventoryReadyCallback(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void succeed() {
        // The flag is set before the queue is taken, so a later whenCashierReady call runs its
        // callback at once instead of queueing.
        inventory.cashierReady = true;
        VoidCallback callback = null;
        synchronized (inventory.pendingLock) {
            callback = inventory.pendingCallback;
            inventory.pendingCallback = null;
        }
        callback.succeed();
    }

    @Override
    public void fail(Exception error) {
        VoidCallback callback = null;
        synchronized (inventory.pendingLock) {
            callback = inventory.pendingCallback;
            inventory.pendingCallback = null;
        }
        callback.fail(error);
    }
    
}
