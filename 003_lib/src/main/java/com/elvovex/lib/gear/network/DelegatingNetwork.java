/*
 * Forwards the login, account key, account and session queries to a wrapped CachedNetwork, and
 * routes load requests to its combined fetchList path. A subclass therefore answers account and
 * session questions from the same delegate that the wrapped network uses.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;

/**
 * A network session which delegates the work to a sub network.
 * 
 */
public abstract class DelegatingNetwork implements AuthState {

	private final CachedNetwork network;
	
	protected DelegatingNetwork(CachedNetwork network) {
		this.network = network;
	}
	
	public CachedNetwork getNetwork() {
		return network;
	}

	// Network methods...
	
	@Override
	final public boolean isLoggedIn() {
		return getNetwork().isLoggedIn();
	}
	
	@Override
	public final AccountKey getAccountKey() {
		return getNetwork().getAccountKey();
	}

	@Override
	public final UserId getAccount() {
		return getNetwork().getAccount();
	}

	@Override
	public final boolean hasSession() {
		return getNetwork().hasSession();
	}

	@Override
	public final Market getSession() {
		return getNetwork().getSession();
	}
	
	/**
	 * Results arrive on the callback as an array of account/permissions pairs in the order of
	 * accountKeys, built by MultiLoadTask once both lookups finish.
	 */
	public void load(Callback callback, KeyList accountKeys) {
		network.fetchList(callback, accountKeys);		
	}
	
}
