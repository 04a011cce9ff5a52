/*
 * Steam store built on Steamworks4J. startPurchase creates the SteamApps, SteamUtils and SteamUser
 * wrappers on first use, then sends requestOrder with the app id, native user handle and game
 * language. The purchase then moves through PurchaseRequestCallback, which stores the server order
 * id, then SteamUserListener and OrderIdWaiter, which pair it with Steam's authorization, and
 * finally ServerPurchaseCallback, which settles pendingCallback. reset disposes the wrappers so
 * the next purchase recreates them.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.codedisaster.steamworks.SteamApps;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUtils;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.store.PurchaseCallback;
import com.elvovex.lib.boot.core.system.OperatingSystem;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.net.store.steam.SteamCommerce;

/** Steam purchases via Steamworks4J. On Linux the purchase overlay might not show unless the user opened and closed it once. */ 
public final class SteamworksStore extends SteamStore {

    // steamworks API
    private SteamApps apps;
    private SteamUtils utils;
    private SteamUser user;

    // server-generated order id (handed over between threads) & purchase callback
    Long orderId = null;
    /**
     * Guards orderId, which is written by the request callback and read by the waiter thread.
     */
    final Object orderLock = new Object();
    /**
     * Only one purchase callback is tracked at a time; it is cleared whenever a purchase finishes.
     */
    PurchaseCallback pendingCallback;

    @Override
    protected String getPlatformName() {
        return "Steamworks4J";
    }

    @Override
    protected void reset() {
        // The base reset clears the context before the Steamworks wrappers are disposed.
        super.reset();

        // shut down Steamworks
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

    // we just redirect from the callback
    @Override
    protected void startPurchase(final PurchaseCallback callback, final String resource, final SteamCommerce steam, final int itemId, final String payload) {
        // A different callback arriving while one is pending only logs a warning; the new callback
        // takes the slot and receives later results. Passing in the same callback again logs
        // nothing.
        if ((pendingCallback != null) && (pendingCallback != callback)) {
            Log.warn("There is still an ongoing purchase request.");
        }
        // set current purchase
        pendingCallback = callback;

        // set up Steam libs
        if ((apps == null) || (utils == null) || (user == null)) {
            // first time usage
            try {
                // apps
                this.apps = new SteamApps();

                // utils
                SteamUtils utils = new SteamUtils(new SteamUtilsListener(this));
                // If SteamUser construction throws, apps and utils stay set while user is null.
                // The any-null check then retries all three on the next purchase.
                this.utils = utils;

                // user
                SteamUser user = new SteamUser(new SteamUserListener(this, steam));
                this.user = user;
            } catch (Exception e) {
                Log.warn("Error setting up purchase user.", e);
                // A setup failure ends the purchase at once and frees the slot.
                pendingCallback.fail(LocalizedException.wrap(e));
                pendingCallback = null;
                return;
            }
        }

        // start the purchase
        if (AppHost.getEnvironment().getOperatingSystem() == OperatingSystem.DESKTOP_LINUX) {
            Log.warn("Purchase Overlay might not open on Linux (2017-01-11): Please open the Overlay once & close it again for it to work properly.");
        }

        final int appId = utils.getAppID();
        final SteamID steamId = user.getSteamID();
        // The native handle is the 64-bit Steam id as a long, which is the form passed to
        // requestOrder.
        final long userId = SteamID.getNativeHandle(steamId);
        final String languageCode = apps.getCurrentGameLanguage();

        // The service key is sent with the order request.
        final String key = steam.getKey();

        // request the order
        steam.requestOrder(new PurchaseRequestCallback(this, resource, itemId), resource, key, appId, userId, itemId, languageCode, payload);
    }

}
