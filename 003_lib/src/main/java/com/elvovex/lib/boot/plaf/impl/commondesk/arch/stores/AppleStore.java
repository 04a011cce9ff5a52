/*
 * Registers the Apple market as an ExchangeCashier that reports itself as disabled. onCardEvent
 * only stores the OfferStore it is handed. installObserver, onObserversRemoved, onMessage and
 * reset each throw RuntimeBootException, so any caller that reaches them gets that exception
 * instead of a callback.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.card.ExchangeCashier;
import com.elvovex.lib.boot.card.OfferStore;
import com.elvovex.lib.boot.card.PurchaseListener;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.VoidCallback;

public class AppleStore extends ExchangeCashier {

    private OfferStore context;

    public AppleStore() {
        super(Market.APPLE);
    }

    @Override
    public void onCardEvent(OfferStore app) {
        context = app;
    }

    @Override
    protected void installObserver(VoidCallback callback) {
        // TODO implement
        throw new RuntimeBootException("needs implementation.");
    }

    @Override
    protected void onObserversRemoved() {
        // TODO implement
        throw new RuntimeBootException("needs implementation.");
    }

    /**
     * Always false, whatever context has been stored.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onMessage(PurchaseListener purchaseManager, String resource, String merchantEmail) {

        // TODO implement
        throw new RuntimeBootException("needs implementation.");
    }

    @Override
    public void reset() {
        // TODO implement
        throw new RuntimeBootException("needs implementation.");
    }
}
