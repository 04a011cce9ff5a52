/*
 * Finishes a Steam purchase after the Sale has processed the authorization, checking the returned
 * Purchase against the authorized flag kept by its MicroTxnAuthThread. Every path reports one
 * outcome to the store's purchaseListener and then sets the listener to null, so the next
 * startPurchase finds no request in progress.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class PurchaseCallback extends Callback {

    final MicroTxnAuthThread waiter;

    PurchaseCallback(MicroTxnAuthThread context) {
        super();
        this.waiter = context;
    }

    public void onConfirmed(Purchase purchase) {
        Log.info("STEAM/Purchase confirmed by server: " + purchase + " (authorized = " + waiter.authorized + ").");

        // Four cases: authorized with a purchase calls onPurchased. Authorized without a purchase,
        // or declined with one, fails as inconsistent. Declined with no purchase calls onSuccess.
        if (waiter.authorized) {
            if (purchase == null) {
                waiter.userListener.store.purchaseListener.onFailure(new GeneralException("Purchase was approved but we did not receive a purchase confirmation!?"));
                waiter.userListener.store.purchaseListener = null;
            } else {
                try {
                    waiter.userListener.store.purchaseListener.onPurchased(purchase);
                } catch (GeneralException e1) {
                    Log.error(e1, "Error handling purchase (not applied).");
                }
                waiter.userListener.store.purchaseListener = null;
            }
        } else {
            if (purchase != null) {
                waiter.userListener.store.purchaseListener.onFailure(new GeneralException("Purchase was not approved but we have a purchase confirmation!?"));
                waiter.userListener.store.purchaseListener = null;
            } else {
                waiter.userListener.store.purchaseListener.onSuccess();
                waiter.userListener.store.purchaseListener = null;
            }
        }
    }

    @Override
    public void fail(Exception exception) {
        waiter.userListener.store.purchaseListener.onFailure(exception);
        waiter.userListener.store.purchaseListener = null;
    }

    @Override
    public void succeed(Object answer) {
        onConfirmed((Purchase) answer);
    }
}
