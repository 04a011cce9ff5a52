/*
 * Logs Steam's shutdown notice and does nothing else; the wrappers are released only in
 * SteamPlatform.shutdownSteam.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamUtilsCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUtilsListener implements SteamUtilsCallback {
    final SteamPlatform platform;

    SteamUtilsListener(final SteamPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onSteamShutdown() {
        Log.debug("SteamUtils.onSteamShutdown()");
    }
}
