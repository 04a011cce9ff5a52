/*
 * Receives the outcome of the store's requestOrder call. On success it places the server-generated
 * order id in the store's slot under orderLock, where OrderIdWaiter picks it up. On failure it
 * fails the pending purchase and clears it, so the next purchase does not see an ongoing request.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class PurchaseRequestCallback implements Callback {

    final String resourceId;
    final int amount;
    final SteamworksStore store;

    PurchaseRequestCallback(SteamworksStore store, String resourceId, int amount) {
        this.store = store;
        this.resourceId = resourceId;
        this.amount = amount;
    }

    @Override
    public void accept(float percentageDone) {
        // ignore
    }

    public void onOrderId(Long orderId) {
        // hand the server-generated order id to the waiting thread
        synchronized (this.store.orderLock) {
            this.store.orderId = orderId;
        }
        Log.info("STEAM purchase request for " + resourceId + " (" + amount + ") confirmed with server-generated orderID " + orderId + ": waiting for results...");
    }

    @Override
    public void accept(LocalizedException cause) {
        this.store.pendingCallback.fail(cause);
        this.store.pendingCallback = null;
    }

    @Override
    public void accept(Object result) {
        // The result is cast to Long. A null result is stored as null, which the waiter treats as
        // not yet arrived.
        onOrderId((Long) result);
    }

}
