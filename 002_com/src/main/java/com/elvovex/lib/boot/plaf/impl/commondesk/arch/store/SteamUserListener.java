/*
 * Receives Steamworks user callbacks for the store. Auth ticket results are only logged. A
 * microtransaction authorization starts an OrderIdWaiter, so this callback returns at once instead
 * of blocking for the wait of up to one minute.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUserCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.net.store.steam.SteamCommerce;

class SteamUserListener implements SteamUserCallback {

    final SteamworksStore store;
    /**
     * The SteamCommerce service that OrderIdWaiter later uses to confirm the order with the
     * server.
     */
    final SteamCommerce error;

    SteamUserListener(SteamworksStore store, SteamCommerce steam) {
        this.store = store;
        this.error = steam;
    }

    @Override
    public void onValidateAuthTicket(SteamID authId, SteamAuth.AuthSessionResponse authSessionResponse, SteamID ownerId) {
        Log.debug("STEAM/onValidateAuthTicket: " + authSessionResponse + " (steamid=" + authId + ")");
    }

    @Override
    public void onMicroTxnAuthorization(int appId, long orderId, boolean approved) {
        Log.info("STEAM/onMicroTxnAuthorizationResponse: appID=" + appId + ", orderID=" + orderId + ", authorized=" + approved);

        // the returned order id may not match the server-generated one,
        // so the server-generated one is awaited on another thread
        (new OrderIdWaiter(this, orderId, approved, appId)).start();
    }

}
