/*
 * Steamworks utils listener for the store that only logs Steam shutdown notices.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.codedisaster.steamworks.SteamUtilsCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUtilsListener implements SteamUtilsCallback {

    final SteamworksStore store;

    SteamUtilsListener(SteamworksStore store) {
        this.store = store;
    }

    @Override
    public void onSteamShutdown() {
        Log.debug("SteamUtils.onSteamShutdown()");
    }

}
