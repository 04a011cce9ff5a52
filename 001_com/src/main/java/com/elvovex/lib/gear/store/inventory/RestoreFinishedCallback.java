/*
 * Closes a restore that the cashier listener passed to exeRestore, by draining the purchase
 * callbacks queued through addPurchaseCallback.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.CashierListener;

class RestoreFinishedCallback extends VoidCallback {
    
    final CashierListener listener;
    
    RestoreFinishedCallback(CashierListener listener) {
        this.listener = listener;
    }

    @Override
    public void succeed() {
        // call the purchase callbacks once done...
        Callback callback = null;
        synchronized (listener.inventory.restoreLock) {
            // callback if applicable...
            callback = listener.inventory.purchaseCallback;
            listener.inventory.purchaseCallback = null;
        }
        if (callback != null) {
            // The callbacks get TRUE here, while the listener's onRestoreDone reports FALSE to the
            // same callbacks.
            callback.succeed(Boolean.TRUE);
        }
    }
    
    @Override
    public void fail(Exception error) {
        // callback if restore error...
        Callback callback = null;
        synchronized (listener.inventory.restoreLock) {
            // callback if applicable...
            callback = listener.inventory.purchaseCallback;
            listener.inventory.purchaseCallback = null;
        }
        if (callback != null) {
            callback.fail(error);
        }
    }
    
}
