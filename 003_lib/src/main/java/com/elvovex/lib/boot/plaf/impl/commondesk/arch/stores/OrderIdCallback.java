/*
 * Receives the Sale's answer to a Steam order request. On success it stores the server-generated
 * order id in SteamStore.pendingOrderId under orderLock, where MicroTxnAuthThread polls for it. On
 * failure it reports to the store's current purchase listener and then clears that listener, which
 * ends the purchase.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class OrderIdCallback extends Callback {

    final SteamStore store;
    final String itemId;
    final int quantity;

    OrderIdCallback(SteamStore context, String itemId, int quantity) {
        super();
        this.store = context;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    public void onOrderId(Long orderId) {
        synchronized (store.orderLock) {
            store.pendingOrderId = orderId;
        }
        Log.debug("STEAM purchase request for " + itemId + " (" + quantity + ") confirmed with server-generated orderID " + orderId + ": waiting for results...");
    }

    @Override
    public void fail(Exception exception) {
        store.purchaseListener.onFailure(exception);
        store.purchaseListener = null;
    }

    @Override
    public void succeed(Object answer) {
        // The answer must be a Long; any other type throws ClassCastException.
        onOrderId((Long) answer);
    }
}
