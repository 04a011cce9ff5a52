/*
 * Reports to the requester's gift callback whether addBargain recorded a bargain delivered during
 * a purchase. Success and failure map to onSuccess and onError.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

import com.elvovex.lib.gear.inventory.PurchaseListener2;
class PurchaseDeliveryCallback extends ThreadSafeVoidCallback {

    final PurchaseListener2 listener;
    
    PurchaseDeliveryCallback(PurchaseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        listener.request.callback.onSuccess();
    }

    @Override
    public void onFail(Exception error) {
        listener.request.callback.onError(error);
    }
    
}
