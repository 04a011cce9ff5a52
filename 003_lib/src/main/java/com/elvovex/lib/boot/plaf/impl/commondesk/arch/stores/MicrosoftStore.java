/*
 * Registers the Microsoft market as a disabled ExchangeCashier whose lifecycle hooks either
 * succeed at once or do nothing. A purchase request reaching onMessage contacts no store: it fails
 * the given PurchaseListener immediately with a FullException. That exception carries a
 * user-facing message and the address of a help page, and the {LINK:{0}} placeholder in the
 * message takes that address.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.elvovex.lib.boot.card.ExchangeCashier;
import com.elvovex.lib.boot.card.OfferStore;
import com.elvovex.lib.boot.card.PurchaseListener;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Implements the Microsoft Store.
 */
public final class MicrosoftStore extends ExchangeCashier {

    private OfferStore context;

    public MicrosoftStore() {
        super(Market.MICROSOFT);
    }

    @Override
    public void onCardEvent(OfferStore app) {
        context = app;
    }

    @Override
    protected void installObserver(VoidCallback callback) {
        // Completes immediately without setting up any observer.
        callback.succeed();
    }

    @Override
    protected void onObserversRemoved() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onMessage(PurchaseListener purchaseManager, String resource, String merchantEmail) {
        String message = "The purchasing system is currently not available for the Microsoft store (see {LINK:{0}}Microsoft Q&A{/LINK}). If you have an account on another store, you can login using that account. Sorry for the inconvenience.";
        purchaseManager.onFailure(new FullException(message, "https://docs.microsoft.com/en-us/answers/questions/748574/accessing-the-store-purchasing-system-via-non-uwp.html"));
    }

    /**
     * Holds no purchase state, so there is nothing to reset.
     */
    @Override
    public void reset() {
    }
}
