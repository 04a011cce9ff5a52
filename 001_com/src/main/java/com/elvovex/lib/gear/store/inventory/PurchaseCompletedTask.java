package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.DelayedAction;

class PurchaseCompletedTask extends DelayedAction {

    final CashierPurchaseListener listener;
    
    PurchaseCompletedTask(CashierPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs on the main thread after the store reports the purchase done.
        listener.request.callback.onCompleted();
    }
    
}
