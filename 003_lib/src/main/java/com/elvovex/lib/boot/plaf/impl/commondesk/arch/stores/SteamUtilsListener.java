/*
 * Receives SteamUtils callbacks for a SteamStore. Steam shutdown is only logged; it disposes no
 * handles and ends no pending purchase.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores;

import com.codedisaster.steamworks.SteamUtilsCallback;
import com.elvovex.lib.boot.logging.Log;

class SteamUtilsListener implements SteamUtilsCallback {

    final SteamStore store;

    SteamUtilsListener(SteamStore context) {
        super();
        this.store = context;
    }

    @Override
    public void onSteamShutdown() {
        Log.info("SteamUtils.onSteamShutdown()");
    }
}
