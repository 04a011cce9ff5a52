package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.core.store.Offer;
import com.elvovex.lib.boot.core.store.PurchaseCallback;
import com.elvovex.lib.boot.core.store.Store;
import com.elvovex.lib.boot.core.store.StoreContext;
import com.elvovex.lib.boot.core.system.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.net.store.steam.SteamCommerce;

/**
 * Base class for the Steam stores. Subclasses supply only the platform name and the start of a
 * purchase, while this class looks up the offer and the item id.
 */
public abstract class SteamStore extends Store {

    private StoreContext context;
    
    protected SteamStore() {
        super(Platform.STEAM);
    }
    
    protected abstract String getPlatformName();

    @Override
    public final void setContext(StoreContext context) {
        this.context = context;
    }

    /**
     * Processes all callbacks of this Store. This is run periodically.
     */
    @Override
    protected final void process(VoidCallback completion) {
        // nothing to do here... immediately done
        completion.succeed();
    }

    /**
     * resets the store once the application stops.
     */
    @Override
    protected void reset() {
        // release the context
        context = null;
    }
    
    /**
     * Checks if this type of store is available (on this platform).
     */
    @Override
    public final boolean isAvailable() {
        // Always available. The context must still be set before purchase or restorePurchases, or
        // they hit a null context.
        return true;
    }

    /**
     * Purchases an offer.
     */
    @Override
    public final void purchase(final PurchaseCallback callback, final String resource, final String payload) {
        Log.info("Purchasing via Steam/" + getPlatformName());

        // retrieve the offer (to find the store item)
        Offer offer = context.getCatalog().getOffer(resource);
        // An unknown resource fails through the callback rather than throwing, so the caller
        // always receives one result.
        if (offer == null) {
            callback.fail(new LocalizedException("No offer found for resource identifier \"" + resource + "\"."));
            return;
        }

        // retrieve Steam item id!
        String steamItemId = offer.getAttribute(getKey());
        // The offer attribute under this store's key must hold a decimal integer. A missing
        // attribute (null) or a non-numeric value also ends in callback.fail.
        int itemId;
        try {
            itemId = Integer.parseInt(steamItemId);
        } catch (Exception e) {
            callback.fail(new LocalizedException("STEAM-ItemID cannot be parsed as integer: " + steamItemId + " (item not defined yet?)"));
            return;
        }

        // retrieve the Steam service
        SteamCommerce steam = (SteamCommerce) context.getService(getKey());

        // Only reached once both the offer and the item id are valid. Any failure inside
        // startPurchase is reported by the subclass.
        startPurchase(callback, resource, steam, itemId, payload);
    }

    protected abstract void startPurchase(final PurchaseCallback callback, final String resource, final SteamCommerce steam, final int itemId, final String payload);

    /**
     * Restores existing purchases.
     */
	@Override
    public final void restorePurchases() {
        // retrieve the Steam service
        try {
            // Failures, including a context that has not been set, are reported through the
            // store's fail rather than thrown to the caller.
            SteamCommerce steam = (SteamCommerce) context.getService(getKey());

            steam.checkOrder(new StoreCallback(this), steam.getKey());
        } catch (Exception e) {
            fail(LocalizedException.wrap(e));
        }
    }
    
}
