/*
 * Implements purchasing through Steam by combining the Steamworks API with the Sale backend.
 * onMessage resolves a resource to an Offer, parses the offer's value for this exchange and calls
 * startPurchase. startPurchase creates the SteamApps, SteamUtils and SteamUser handles if needed
 * and submits an order request to the Sale with an OrderIdCallback. The server's order id lands in
 * pendingOrderId, while Steam's authorization callback reaches SteamUserListener, whose
 * MicroTxnAuthThread pairs the two and finishes through PurchaseCallback. purchaseListener holds
 * the single request in flight and is cleared by whichever callback ends it.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.codedisaster.steamworks.SteamApps;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUtils;
import com.elvovex.lib.boot.card.ExchangeCashier;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.OfferStore;
import com.elvovex.lib.boot.card.PurchaseListener;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.sale.Sale;

public final class SteamStore extends ExchangeCashier {

    private SteamApps apps;
    private SteamUtils utils;
    private SteamUser user;

    /**
     * Written by OrderIdCallback and taken by MicroTxnAuthThread on different threads, so it is
     * read and written only while holding orderLock. A null value means no unconsumed id.
     */
    Long pendingOrderId = null;
    final Object orderLock = new Object();

    /**
     * The listener of the purchase in progress, or null when there is none. It is package-visible
     * so the callback classes can complete it and clear it.
     */
    PurchaseListener purchaseListener;

    /**
     * Set by onCardEvent. onMessage and reset dereference it, so a card event must arrive before
     * either of them.
     */
    private OfferStore context;

    public SteamStore() {
        super(Market.STEAM);
    }

    @Override
    public final void onCardEvent(OfferStore app) {
        context = app;
    }

    @Override
    protected final void installObserver(VoidCallback callback) {
        callback.succeed();
    }

    /**
     * Handles are disposed and set to null, so the next startPurchase recreates all three.
     */
    @Override
    protected void onObserversRemoved() {
        context = null;
        if (user != null) {
            user.dispose();
            user = null;
        }
        if (utils != null) {
            utils.dispose();
            utils = null;
        }
        if (apps != null) {
            apps.dispose();
            apps = null;
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onMessage(PurchaseListener purchaseManager, String resource, String merchantEmail) {

        // find "Steam offer" & get item associated
        Log.debug("Purchasing via Steam...");
        Offer offer = context.getCache().getOffer(resource);
        if (offer == null) {
            purchaseManager.onFailure(new GeneralException("No offer found for resource identifier \"" + resource + "\"."));
        } else {
            // The offer text must parse as an int. Null or non-numeric text fails the request
            // through the listener instead of throwing.
            String numberString = offer.getOffer(getExchange());
            int itemNumber;
            try {
                itemNumber = Integer.parseInt(numberString);
            } catch (Exception e) {
                purchaseManager.onFailure(new GeneralException("STEAM-ItemID cannot be parsed as integer: " + numberString + " (item not defined yet?)"));
                return;
            }

            // start the purchase process!
            startPurchase(purchaseManager, resource, (Sale) context.getOffer(getExchange()), itemNumber, merchantEmail);
        }
    }

    private void startPurchase(PurchaseListener purchaseManager, String resource, Sale items, int quantity, String merchantEmail) {
        // If a different listener is still pending, that is only logged. It is then replaced, and
        // the callbacks will notify only the new one.
        if (purchaseListener != null) if (purchaseListener != purchaseManager) {
            Log.error("There is still an ongoing purchase request.");
        }
        purchaseListener = purchaseManager;

        // All three handles are recreated if any is missing. If a constructor throws, the request
        // fails, the listener is cleared and nothing is submitted.
        if (apps == null  ||  utils == null  ||  user == null) {
            try {
                apps = new SteamApps();
                utils = new SteamUtils(new SteamUtilsListener(this));
                user = new SteamUser(new SteamUserListener(this, items));
            } catch (Throwable t) {
                Log.error(t, "Error setting up purchase user.");
                purchaseListener.onFailure(new FullException(t, "Error setting up a purchase user."));
                purchaseListener = null;
                return; // abort
            }
        }

        if (BootController.systemInfo.getPlatform() == Platform.DESKTOP_LINUX) {
            Log.error("Purchase Overlay might not open on Linux (2017-01-11): Please open the Overlay once & close it again for it to work properly.");
        }

        // The app id, the native Steam user handle and the game language are read fresh for each
        // request and sent to the Sale with the account.
        int appId = utils.getAppID();
        long steamId = SteamID.getNativeHandle(user.getSteamID());
        String languageCode = apps.getCurrentGameLanguage();
        items.submit(new OrderIdCallback(this, resource, quantity),  resource, items.getAccount(), appId, steamId, quantity, languageCode, merchantEmail);
    }

    /**
     * Queries the Sale for the account's purchases through PurchasesCallback. Any synchronous
     * exception, including one caused by a missing context, goes to notifyFailure.
     */
    @Override
    public final void reset() {
        try {
            Sale items = (Sale) context.getOffer(getExchange());
            items.requestPurchase(new PurchasesCallback(this), items.getAccount());
        } catch (Exception ex) {
            notifyFailure(ex);
        }
    }
}
