/*
 * Adapts the restorePurchases check result for the store. Success casts the result to a Purchase
 * array and passes it to the store's onPurchases, failures go to the store's fail, and progress
 * updates are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.core.store.Purchase;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;

class StoreCallback extends Callback {

    final SteamStore store;

    StoreCallback(SteamStore store) {
        this.store = store;
    }

    @Override
    public void update(float percentageDone) {
        // ignore
    }

    public void onPurchases(Purchase[] purchases) {
        this.store.onPurchases(purchases);
    }

    @Override
    public void fail(Exception cause) {
        this.store.fail(cause);
    }

    @Override
    public void succeed(Object result) {
        onPurchases((Purchase[]) result);
    }

}
