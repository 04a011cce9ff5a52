/*
 * Runs after the store-specific install was started without a product key, and then installs the
 * cashier listener for the waiting callback. An error skips that step and goes to the callback.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.Inventory;

class CashierInstallDirect extends VoidCallback {

    final Inventory inventory;
    final VoidCallback callback;
    
    CashierInstallDirect(Inventory inventory, VoidCallback callback) {
        this.inventory = inventory;
        this.callback = callback;
    }
    
    @Override
    public void succeed() {
        // install the cashier...
        inventory.installCashier(callback);
    }
    
    @Override
    public void fail(Exception e) {
        // plus error...
        callback.fail(e);
    }
    
}
