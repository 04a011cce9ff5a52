/*
 * Posted work that reports a restore result to the owning BillingService: notifyPurchased for an
 * array, notifySuccess for null.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class PurchasesTask extends ScheduledWork {

    final PurchasesCallback owner;
    final Purchase[] purchases;

    PurchasesTask(PurchasesCallback owner, Purchase[] purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases != null) {
            try {
                owner.owner.notifyPurchased(purchases);
            } catch (GeneralException e) {
                Log.error(e, "Error handling purchases (not applied).");
            }
        } else {
            owner.owner.notifySuccess();
        }
    }


}
