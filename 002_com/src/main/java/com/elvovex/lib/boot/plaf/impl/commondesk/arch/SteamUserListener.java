/*
 * Logs Steam user callbacks for auth ticket validation and microtransaction authorization. It does
 * not act on them or change platform state.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUserCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUserListener implements SteamUserCallback {
    final SteamPlatform platform;

    SteamUserListener(final SteamPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onValidateAuthTicket(final SteamID steamID, final SteamAuth.AuthSessionResponse authSessionResponse, final SteamID ownerSteamID) {
        // Only logged; a validation result does not affect the ticket held by SteamPlatform.
        Log.debug("SteamUser.onValidateAuthTicket: " + authSessionResponse + " (steamid=" + steamID + ")");
    }

    @Override
    public void onMicroTxnAuthorization(final int appID, final long orderID, final boolean authorized) {
        Log.info("SteamUser.onMicroTxnAuthorizationResponse: appID=" + appID + ", orderID=" + orderID + ", authorized=" + authorized);
    }
}
