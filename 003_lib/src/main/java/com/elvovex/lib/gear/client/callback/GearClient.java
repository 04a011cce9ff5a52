package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * Client side of the user service connection, as the reply handlers of this package use it: it
 * holds the login state that the connection shares with the loaders of the same UserManager. The
 * handlers store the account key and session there when a login reply succeeds.
 */
class GearClient {

	final LoaderGroup login;

	GearClient(LoaderGroup login) {
		this.login = login;
	}

}
