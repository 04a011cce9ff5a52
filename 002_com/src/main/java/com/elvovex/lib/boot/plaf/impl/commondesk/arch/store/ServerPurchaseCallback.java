/*
 * Settles the pending purchase once the server answers confirmOrder by comparing Steam's approval
 * flag with whether a Purchase came back. Approved with a purchase succeeds. Approved without one
 * fails, not approved with one fails, and not approved without one counts as a cancel. Every
 * branch, including a server error, clears pendingCallback afterwards so a new purchase can start
 * cleanly.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.core.store.Purchase;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class ServerPurchaseCallback implements Callback {

    final OrderIdWaiter waiter;

    ServerPurchaseCallback(OrderIdWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void accept(float percentageDone) {
        // ignore
    }

    public void onConfirmed(Purchase purchase) {
        Log.debug("STEAM/Purchase confirmed by server: " + purchase + " (authorized = " + this.waiter.authorized + ").");

        // is the purchase confirmed by our server?
        if (waiter.authorized) {
            if (purchase == null) {
                // purchase approved but not confirmed by server?
                waiter.callback.store.pendingCallback.fail(new LocalizedException("Purchase was approved but we did not receive a purchase confirmation!?"));
                waiter.callback.store.pendingCallback = null;
            } else {
                // all done! purchase created...
                waiter.callback.store.pendingCallback.accept(purchase);
                waiter.callback.store.pendingCallback = null;
            }
        } else {
            // it was not approved
            if (purchase != null) {
                // purchase fail but we do have a purchase?
                waiter.callback.store.pendingCallback.fail(new LocalizedException("Purchase was not approved but we have a purchase confirmation!?"));
                waiter.callback.store.pendingCallback = null;
            } else {
                // not approved => we interpret that as cancel
                waiter.callback.store.pendingCallback.cancel();
                waiter.callback.store.pendingCallback = null;
            }
        }
    }

    @Override
    public void accept(LocalizedException cause) {
        // Server or transport errors end the purchase the same way as a mismatch.
        this.waiter.callback.store.pendingCallback.fail(cause);
        this.waiter.callback.store.pendingCallback = null;
    }

    @Override
    public void accept(Object result) {
        onConfirmed((Purchase) result);
    }

}
