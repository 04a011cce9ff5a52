/*
 * Runs on its own thread after Steam reports a microtransaction authorization. Every 100 ms, for
 * up to one minute, it polls the store's shared orderId slot, guarded by orderLock, until
 * PurchaseRequestCallback deposits the server-generated id. It then chooses which id to confirm
 * and passes it, with the app id and approval flag, to confirmOrder, using a
 * ServerPurchaseCallback that settles the pending purchase.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.log.Log;

class OrderIdWaiter extends Thread {

    final long orderId;
    final boolean authorized;
    final int appId;
    final SteamUserListener callback;

    OrderIdWaiter(SteamUserListener callback, long orderId, boolean approved, int appId) {
        this.callback = callback;
        this.orderId = orderId;
        this.authorized = approved;
        this.appId = appId;
    }

    @Override
    public void run() {
        Log.debug("STEAM/onMicroTxnAuthorizationResponse: waiting for server-generated orderID...");

        boolean found = false;
        // Long.MIN_VALUE marks that no server id has been taken yet.
        long id = Long.MIN_VALUE;
        long until = System.currentTimeMillis() + 60 * 1000; // one minute
        do {
            synchronized (callback.store.orderLock) {
                if (callback.store.orderId != null) {
                    // found
                    found = true;
                    id = callback.store.orderId;
                    // Clearing the slot means each deposited id is consumed by only one waiter.
                    callback.store.orderId = null;
                }
            }

            if (!found) {
                // don't waste too much CPU
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    Log.debug("Error during Thread.sleep(...).", e);
                }
            }
        } while (!found && (System.currentTimeMillis() < until));

        if (found) {
            Log.debug("STEAM/onMicroTxnAuthorizationResponse: server-generated orderID found.");
        } else {
            Log.error("STEAM/onMicroTxnAuthorizationResponse: server-generated orderID could not be obtained (we ignore & hope for the best).");
        }

        long serverOrderId = orderId;
        // The server id replaces the Steam-reported one only when it was found and differs. If
        // Steam reports 17 and the server deposited 42, then 42 is confirmed; after a timeout, 17
        // is used.
        if ((orderId != id) && (id != Long.MIN_VALUE)) {
            Log.error("STEAM/onMicroTxnAuthorizationResponse: returned orderID (" + orderId + ") does not match order server-generated orderID (" + id + "). It's a Steam bug & we fix...");
            serverOrderId = id;
        }

        // Confirmation goes ahead even after a timeout.
        callback.error.confirmOrder(new ServerPurchaseCallback(this), appId, serverOrderId, authorized);
    }

}
