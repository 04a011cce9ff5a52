/*
 * Receives the cashier's events for one purchase started by PurchaseRequestCallback. A delivered
 * bargain is recorded through addBargain, which waits for it unless it runs on the render thread.
 * Completion and errors are posted to the main thread before they reach the gift callback.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.store.Bargain;
import com.elvovex.lib.boot.core.store.PurchaseListener;
import com.elvovex.lib.boot.error.RenderThreadException;

class CashierPurchaseListener implements PurchaseListener {

    final PurchaseRequestCallback request;
    
    CashierPurchaseListener(PurchaseRequestCallback request) {
        this.request = request;
    }
    
    @Override
    public void onBargain(Bargain bargain) throws RenderThreadException {
        request.inventory.addBargain(new PurchaseDeliveryCallback(this), bargain);
    }
    
    @Override
    public void onPurchased() {
        BootSettings.AppContext.runOnMainThread(new PurchaseCompletedTask(this));
    }

    @Override
    public void onError(Exception error) {
        // report the error on the main thread...
        BootSettings.AppContext.runOnMainThread(new PurchaseFailedTask(this, error));
    }
    
}
