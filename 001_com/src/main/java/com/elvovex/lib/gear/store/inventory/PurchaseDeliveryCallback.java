package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;

class PurchaseDeliveryCallback extends MainThreadVoidCallback {

    final CashierPurchaseListener listener;
    
    PurchaseDeliveryCallback(CashierPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void doDone() {
        // Delivery of the bargain is reported as success; onCompleted comes separately via
        // PurchaseCompletedTask.
        listener.request.callback.onSuccess();
    }

    @Override
    public void doError(Exception error) {
        listener.request.callback.onError(error);
    }
    
}
