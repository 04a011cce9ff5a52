/*
 * Work item posted by PurchaseCallback that delivers one outcome to the PurchaseListener:
 * onPurchased when a purchase is present, onSuccess when it is null.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class PurchaseTask extends ScheduledWork {

    final PurchaseCallback owner;
    final Purchase purchase;

    PurchaseTask(PurchaseCallback owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (purchase != null) {
            try {
                owner.listener.onPurchased(purchase);
            } catch (GeneralException e) {
                Log.error(e, "Error handling purchase (not applied).");
            }
        } else {
            owner.listener.onSuccess();
        }
    }


}
