package com.elvovex.lib.gear.keys;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.account.UserId;

/**
 * The login state of a connection to the services: whether a user is logged in, the account key
 * handed out by the server at login, the account's id and the market session if any.
 */
public interface AuthState {

	boolean isLoggedIn();

	/** @return the account key of the login, or null when logged out. */
	AccountKey getAccountKey();

	/** @return the id of the logged-in account, or null when logged out. */
	UserId getAccount();

	boolean hasSession();

	/** @return the market session, or null when there is none. */
	Market getSession();

}
