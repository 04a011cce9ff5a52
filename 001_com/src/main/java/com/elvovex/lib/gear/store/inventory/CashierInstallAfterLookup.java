/*
 * Continues a cashier install once the store has looked up a product that the cashier setup did
 * not know. Success installs the cashier for the waiting callback, and failure is passed straight
 * on.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.Inventory;

class CashierInstallAfterLookup extends VoidCallback {

    final Inventory inventory;
    final VoidCallback callback;
    
    CashierInstallAfterLookup(Inventory inventory, VoidCallback callback) {
        this.inventory = inventory;
        this.callback = callback;
    }
    
    @Override
    public void succeed() {
        inventory.installCashier(callback);
    }
    
    @Override
    public void fail(Exception error) {
        callback.fail(error);
    }
    
}
