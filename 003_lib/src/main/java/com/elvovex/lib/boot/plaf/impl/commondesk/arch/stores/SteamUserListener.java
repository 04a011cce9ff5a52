/*
 * Receives SteamUser callbacks on behalf of a SteamStore. The authentication and app-ticket
 * callbacks only log. A microtransaction authorization starts a MicroTxnAuthThread that carries
 * this listener's store and Sale. Each listener is created in SteamStore.startPurchase together
 * with its SteamUser, so it always refers to the Sale of the request that created the handles.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.sale.Sale;

class SteamUserListener implements SteamUserCallback {

    final SteamStore store;
    final Sale items;

    SteamUserListener(SteamStore context, Sale items) {
        super();
        this.store = context;
        this.items = items;
    }

    @Override
    public void onAuthSessionTicket(SteamAuthTicket authTicket, SteamResult result) {
        Log.debug("SteamUser.onAuthSessionTicket: " + authTicket + " (" + result + ")");
    }

    @Override
    public void onValidateAuthTicket(SteamID steamID, SteamAuth.AuthSessionResponse authSessionResponse, SteamID ownerSteamID) {
        Log.info("STEAM/onValidateAuthTicket: " + authSessionResponse + " (steamid=" + steamID + ")");
    }

    @Override
    public void onMicroTxnAuthorization(int appID, long orderID, boolean authorized) {
        Log.debug("STEAM/onMicroTxnAuthorizationResponse: appID=" + appID + ", orderID=" + orderID + ", authorized=" + authorized);

        // the reported orderID may be wrong, so the server-generated orderID is awaited in a separate thread
        Thread waiterThread = new MicroTxnAuthThread(this, orderID, authorized, appID);
        // Running the wait on its own thread keeps the Steam callback from blocking for up to 60
        // seconds. One thread is started for each authorization callback.
        waiterThread.start();
    }

    @Override
    public void onEncryptedAppTicket(SteamResult result) {
        Log.debug("SteamUser.onEncryptedAppTicket: " + result);
    }
}
