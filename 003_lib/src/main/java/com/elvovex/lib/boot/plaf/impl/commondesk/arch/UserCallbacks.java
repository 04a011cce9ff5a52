/*
 * Handles Steam user events for the owner. Only the web API ticket result does real work, and the
 * other events are only logged. That result completes the session request started by
 * AuthTicketTask: the callback stored on the owner is either failed or given the evidence string.
 * Both the owner's ticket and callback are then cleared, so the owner holds neither once the
 * request is answered.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.charset.CharsetHex;

class UserCallbacks implements SteamUserCallback {

	final SteamPlatform owner;

	UserCallbacks(SteamPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onAuthSessionTicket(SteamAuthTicket authTicket, SteamResult result) {
		Log.debug("SteamUser.onAuthSessionTicket: " + authTicket + " (" + result + ")");
		// nothing to do here...
	}

	@Override
	public void onGetTicketForWebApi(SteamAuthTicket authTicket, SteamResult result, byte[] authTicketData) {
		Log.debug("SteamUser.onGetTicketForWebApi: " + authTicket + " (" + result + ")");
		// Any result other than OK fails the waiting callback, and the result is named in the
		// message.
		if (result != SteamResult.OK) {
			// no ticket: the session request fails, as in AuthTicketTask
			owner.authTicket = null;
			owner.sessionCallback.fail(new IoException("Steam/Auth: failed obtaining session ticket (" + result + ")."));
			owner.sessionCallback = null;
			return;
		}

		// Evidence is the app ID, a dash, and the CharsetHex text of the ticket bytes. For
		// example, app 480 with text 0a1b gives 480-0a1b.
		String authTicketDataHex = CharsetHex.INSTANCE.decode(authTicketData);
		
		// add the app ID...
		String evidence = owner.utils.getAppID() + "-" + authTicketDataHex;
		Log.info("Steam/Auth: auth ticket = " + authTicket);

		owner.authTicket = null;
		// The callback is read from the owner and completed before the field is cleared.
		owner.sessionCallback.succeed(evidence);
		owner.sessionCallback = null;
	}

	@Override
	public void onValidateAuthTicket(SteamID id, SteamAuth.AuthSessionResponse authSessionResponse, SteamID id2) {
		Log.info("SteamUser.onValidateAuthTicket: " + authSessionResponse + " (steamid=" + id + ")");
		// nothing to do here...
	}

	@Override
	public void onMicroTxnAuthorization(int appId, long orderId, boolean authorized) {
		Log.debug("SteamUser.onMicroTxnAuthorizationResponse: appID=" + appId + ", orderID=" + orderId + ", authorized=" + authorized);
	}

	@Override
	public void onEncryptedAppTicket(SteamResult result) {
		Log.debug("SteamUser.onEncryptedAppTicket: " + result);
        // nothing to do here...
	}
	
}
