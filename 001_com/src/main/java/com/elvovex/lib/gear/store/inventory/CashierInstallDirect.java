package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.VoidCallback;

class CashierInstallDirect extends VoidCallback {

    final Inventory inventory;
    final VoidCallback callback;
    
    CashierInstallDirect(Inventory inventory, VoidCallback callback) {
        this.inventory = inventory;
        this.callback = callback;
    }
    
    /**
     * Called once doInstallCashier is done, then joins the shared pending install queue.
     */
    @Override
    public void onDone() {
        // install the cashier...
        inventory.installCashier(callback);
    }
    
    @Override
    public void onError(Exception e) {
        // plus error...
        callback.onError(e);
    }
    
}
