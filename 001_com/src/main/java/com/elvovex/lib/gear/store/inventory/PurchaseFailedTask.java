/*
 * Posted to the main thread when the cashier reports a purchase error, so the requester's gift
 * callback gets that error there.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.ScheduledWork;

import com.elvovex.lib.gear.inventory.PurchaseListener2;
class PurchaseFailedTask extends ScheduledWork {

    final PurchaseListener2 listener;
    final Exception error;
    
    PurchaseFailedTask(PurchaseListener2 listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }
    
    @Override
    public void run() {
        listener.request.callback.onError(error);
    }
    
}
