/*
 * Callback a BillingListener completes for one purchase attempt. Success posts a PurchaseTask
 * through BootController.systemInfo so the PurchaseListener is told later, while failure reaches
 * the listener at once on the calling thread.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.card.PurchaseListener;
import com.elvovex.lib.boot.render.task.Callback;

class PurchaseCallback extends Callback {

    final BillingService owner;
    final PurchaseListener listener;

    PurchaseCallback(BillingService owner, PurchaseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onPurchase(Purchase purchase) {
        // schedule listener notification
        BootController.systemInfo.post(new PurchaseTask(this, purchase));
    }

    @Override
    public void fail(Exception exception) {
        listener.onFailure(exception);
    }

    @Override
    public void succeed(Object result) {
        // A null result is allowed and makes PurchaseTask call onSuccess instead of onPurchased.
        onPurchase((Purchase) result);  // purchase or null
    }

}
