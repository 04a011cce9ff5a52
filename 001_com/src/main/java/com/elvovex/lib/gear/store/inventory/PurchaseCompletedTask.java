/*
 * Runs on the main thread after the cashier reports a finished purchase, and tells the requester's
 * gift callback that it is complete.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.ScheduledWork;

import com.elvovex.lib.gear.inventory.PurchaseListener2;
class PurchaseCompletedTask extends ScheduledWork {

    final PurchaseListener2 listener;
    
    PurchaseCompletedTask(PurchaseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.request.callback.onCompleted();
    }
    
}
