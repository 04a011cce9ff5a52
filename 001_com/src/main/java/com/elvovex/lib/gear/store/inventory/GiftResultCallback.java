package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;

/**
 * Results for a free product restored as a gift; both outcomes reach the caller via the
 * main-thread callback.
 */
class GiftResultCallback extends MainThreadVoidCallback {
    
    final Inventory inventory;
    final GiftCallback callback;
    
    GiftResultCallback(Inventory inventory, GiftCallback callback) {
        this.inventory = inventory;
        this.callback = callback;
    }

    @Override
    public void doDone() {
        callback.onSuccess();
    }

    @Override
    public void doError(Exception error) {
        callback.onError(error);
    }
    
}
