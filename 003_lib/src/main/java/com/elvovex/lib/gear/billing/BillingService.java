/*
 * Cashier that hands purchase and restore work to a BillingListener and turns the listener's
 * answers back into notifications. onMessage wraps the caller's PurchaseListener in a
 * PurchaseCallback, and reset passes a PurchasesCallback bound to this service; both callbacks
 * post their results as tasks through BootController.systemInfo.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.card.CashierBase;
import com.elvovex.lib.boot.card.OfferStore;
import com.elvovex.lib.boot.card.PurchaseListener;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Cashier forwarding purchases and restores to a billing listener.
 */
public final class BillingService extends CashierBase {

    private BillingListener listener;

    public BillingService(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Installation finishes at once: the callback succeeds on the calling thread before this
     * method returns.
     */
    @Override
    protected void installObserver(VoidCallback callback) {
        // ok right away
        callback.succeed();
    }

    @Override
    protected void onObserversRemoved() {
    }
    
    @Override 
    public boolean isEnabled() {
    	return true;
    }

    @Override
    public void onMessage(PurchaseListener listener, String message, String details) {
        // prepare callback
        PurchaseCallback cb = new PurchaseCallback(this, listener);
        // ..call listener
        this.listener.onPurchaseError(cb, message, details);
    }

    /**
     * Restore results come back through the PurchasesCallback, which notifies this service rather
     * than a single listener.
     */
    @Override
    public void reset() {
        // forward
        listener.onRestoreError(new PurchasesCallback(this));
    }

    @Override
    public void onCardEvent(OfferStore offers) {
    }

}
