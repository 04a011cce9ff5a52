package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;

/**
 * Ends an exeRestore run by reporting TRUE to all waiting purchase callbacks and clearing them.
 */
class RestoreFinishedCallback extends VoidCallback {
    
    final CashierInstallListener listener;
    
    RestoreFinishedCallback(CashierInstallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        // call the purchase callbacks once done...
        Callback callback = null;
        synchronized (listener.inventory.restoreLock) {
            // callback if applicable...
            callback = listener.inventory.purchaseCallback;
            // Cleared under restoreLock so a callback added concurrently starts a new group and
            // install rather than being lost.
            listener.inventory.purchaseCallback = null;
        }
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
    
    @Override
    public void onError(Exception error) {
        // callback if restore error...
        Callback callback = null;
        synchronized (listener.inventory.restoreLock) {
            // callback if applicable...
            callback = listener.inventory.purchaseCallback;
            listener.inventory.purchaseCallback = null;
        }
        if (callback != null) {
            callback.onError(error);
        }
    }
    
}
