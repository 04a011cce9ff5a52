package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.DelayedAction;

class PurchaseFailedTask extends DelayedAction {

    final CashierPurchaseListener listener;
    final Exception error;
    
    PurchaseFailedTask(CashierPurchaseListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }
    
    @Override
    public void run() {
        // Runs on the main thread, so the caller's error handler never runs on the cashier thread.
        listener.request.callback.onError(error);
    }
    
}
