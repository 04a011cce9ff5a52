/*
 * Handles the Sale's reply to SteamStore.reset. A Purchase[] answer goes to notifyPurchased, and a
 * GeneralException thrown there is only logged; a failure goes to notifyFailure. Unlike the
 * single-purchase callbacks, it never touches purchaseListener.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class PurchasesCallback extends Callback {

    final SteamStore store;

    PurchasesCallback(SteamStore context) {
        super();
        this.store = context;
    }

    public void onPurchases(Purchase[] purchases) {
        try {
            store.notifyPurchased(purchases);
        } catch (GeneralException e1) {
            Log.error(e1, "Error handling purchases (not applied).");
        }
    }

    @Override
    public void fail(Exception exception) {
        store.notifyFailure(exception);
    }

    @Override
    public void succeed(Object answer) {
        onPurchases((Purchase[]) answer);
    }
}
