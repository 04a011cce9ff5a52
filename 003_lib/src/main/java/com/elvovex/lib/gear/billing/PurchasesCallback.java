/*
 * Callback handed to the listener for a restore. A result array, or null, is posted as a
 * PurchasesTask through BootController.systemInfo, while failures go straight to the owning
 * BillingService.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.Callback;

class PurchasesCallback extends Callback {

    final BillingService owner;

    PurchasesCallback(BillingService owner) {
        this.owner = owner;
    }

    public void onPurchases(Purchase[] purchases) {
        // schedule owner notification
        BootController.systemInfo.post(new PurchasesTask(this, purchases));
    }

    @Override
    public void fail(Exception exception) {
        // Failure is reported on the caller's thread and is not posted.
        owner.notifyFailure(exception);
    }

    @Override
    public void succeed(Object result) {
        onPurchases((Purchase[]) result);  // purchases or null
    }


}
