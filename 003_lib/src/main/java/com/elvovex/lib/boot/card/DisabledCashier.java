/*
 * A cashier that is permanently off: it reports not enabled, ignores offers and resets, and fails
 * every purchase request and observer installation at once.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;

/**
 * The disabled cashier.
 */
public final class DisabledCashier extends ExchangeCashier {

    public static final DisabledCashier instance = new DisabledCashier();

    private DisabledCashier() {
        // No exchange is bound, so getExchange returns null for this instance.
        super(null);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onCardEvent(OfferStore offers) {
        // do NOT keep or use offers!
    }

    @Override
    public void reset() {
        // nothing to do
    }

    @Override
    public void onMessage(PurchaseListener listener, String faceToken, String appToken) {
        // abort immediately...
        listener.onFailure(new GeneralException("Purchasing system disabled."));
    }

    /**
     * Failing the callback clears the collected observers and calls onAbort on each, including the
     * observer that triggered installation.
     */
    @Override
    protected void installObserver(VoidCallback onSetDone) {
        // abort immediately...
        onSetDone.fail(new GeneralException("Purchasing system disabled."));
    }

    @Override
    protected void onObserversRemoved() {
        // nothing to do
    }

}
