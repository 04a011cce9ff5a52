/*
 * Bridges Steam's microtransaction authorization to the Sale. It polls SteamStore.pendingOrderId,
 * which OrderIdCallback fills under orderLock, then takes and clears it, and submits the
 * authorization through the listener's Sale with a PurchaseCallback that later completes the
 * store's purchase listener. If no id arrives within 60 seconds, the id Steam reported is used
 * unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.logging.Log;

/**
 * Waits for the server-generated orderID in a separate thread and then submits the purchase.
 */
class MicroTxnAuthThread extends Thread {

    final SteamUserListener userListener;
    final long orderId;
    final boolean authorized;
    final int appId;

    MicroTxnAuthThread(SteamUserListener listener, long orderId, boolean authorized, int appId) {
        super();
        this.userListener = listener;
        this.orderId = orderId;
        this.authorized = authorized;
        this.appId = appId;
    }

    @Override
    public void run() {
        Log.info("STEAM/onMicroTxnAuthorizationResponse: waiting for server-generated orderID...");
        boolean receivedOrderId = false;
        // Long.MIN_VALUE is the "no server id" sentinel tested below.
        long serverOrderId = Long.MIN_VALUE;
        long startTime = System.currentTimeMillis();
        long endTime = startTime + (60 * 1000); // wait up to 60 sec.
        do {
            // The check and the clear happen under one lock, so an id set by OrderIdCallback on
            // another thread is seen and consumed exactly once.
            synchronized (userListener.store.orderLock) {
                if (userListener.store.pendingOrderId != null) {
                    receivedOrderId = true;
                    serverOrderId = userListener.store.pendingOrderId;
                    userListener.store.pendingOrderId = null; // mark as consumed
                }
            }
            if (!receivedOrderId) {
                try {
                    // Polls every 100 ms, which gives roughly 600 checks before the deadline. An
                    // interrupt is only logged, and polling continues.
                    Thread.sleep(100);
                } catch (Exception ex) {
                    Log.info(ex, "Error during Thread.sleep(...).");
                }
            }
        } while (!receivedOrderId  &&  System.currentTimeMillis() < endTime);
        if (receivedOrderId) {
            Log.info("STEAM/onMicroTxnAuthorizationResponse: server-generated orderID found.");
        } else {
            Log.warn("STEAM/onMicroTxnAuthorizationResponse: server-generated orderID could not be obtained (we ignore & hope for the best).");
        }

        // Example: Steam reports 41 and the server gave 42, so 42 is submitted. After a timeout
        // serverOrderId is still MIN_VALUE, so 41 is kept.
        long effectiveOrderId = orderId;
        // prefer the server-generated orderID if the one reported by Steam differs
        if (orderId != serverOrderId  &&  serverOrderId != Long.MIN_VALUE) {
            Log.warn("STEAM/onMicroTxnAuthorizationResponse: returned orderID (" + orderId + ") does not match order server-generated orderID (" + serverOrderId + "). It's a Steam bug & we fix...");
            effectiveOrderId = serverOrderId;
        }

        // PurchaseCallback keeps this object in order to read authorized and reach the store when
        // the Sale answers.
        userListener.items.submit(new PurchaseCallback(this), appId, effectiveOrderId, authorized);
    }
}
