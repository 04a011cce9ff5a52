/*
 * Receives Steamworks user callbacks for SteamPlatform and only logs them. Auth session ticket,
 * micro-transaction and encrypted app ticket results are logged at info level, and ticket
 * validation at debug level. No owner state is read or changed here, so AuthTicketTask delivers
 * its result without waiting for onAuthSessionTicket.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUserListener implements SteamUserCallback {

	
	// class members
	
	final SteamPlatform owner;
	
	
	// constructor
	
	SteamUserListener(SteamPlatform owner) {
		this.owner = owner;
	}

	
	// public methods
	
	public void onAuthSessionTicket(SteamAuthTicket authTicket, SteamResult result) {
		Log.info("SteamUser.onAuthSessionTicket: " + authTicket + " (" + result + ")");
	}

	public void onValidateAuthTicket(SteamID steamID, SteamAuth.AuthSessionResponse authSessionResponse, SteamID ownerSteamID) {
		Log.debug("SteamUser.onValidateAuthTicket: " + authSessionResponse + " (steamid=" + steamID + ")");
	}
	
	public void onMicroTxnAuthorization(int appID, long orderID, boolean authorized) {
		Log.info("SteamUser.onMicroTxnAuthorizationResponse: appID=" + appID + ", orderID=" + orderID + ", authorized=" + authorized);
	}

	public void onEncryptedAppTicket(SteamResult result) {
		Log.info("SteamUser.onEncryptedAppTicket: " + result);
	}
}
