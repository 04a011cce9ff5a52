package com.elvovex.lib.gear.member.auth;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;

/**
 * The login state shared by the user service connection and every loader built for the same
 * UserManager: the connection sets it at login and clears it at logout, the loaders read it.
 */
public final class LoaderGroup implements AuthState {

	private AccountKey accountKey;
	private UserId account;
	private Market session;

	public synchronized void set(AccountKey accountKey, UserId account, Market session) {
		this.accountKey = accountKey;
		this.account = account;
		this.session = session;
	}

	public synchronized void clear() {
		set(null, null, null);
	}

	@Override
	public synchronized boolean isLoggedIn() {
		return accountKey != null;
	}

	@Override
	public synchronized AccountKey getAccountKey() {
		return accountKey;
	}

	@Override
	public synchronized UserId getAccount() {
		return account;
	}

	@Override
	public synchronized boolean hasSession() {
		return session != null;
	}

	@Override
	public synchronized Market getSession() {
		return session;
	}

}
