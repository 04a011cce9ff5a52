package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.core.net.session.Session;
import com.elvovex.lib.core.net.session.SessionHost;

/**
 * Factory to make sync session.
 */
class SyncSessionFactory extends SyncSessionTypeBase {

	/**
	 * Type that produced this factory.
	 */
	final SyncSessionType type;

	
	SyncSessionFactory(SyncSessionType type) {
		this.type = type;
	}


	/**
	 * Every call builds a new session for the given host; nothing is pooled.
	 */
	public SyncSession create(SessionHost host) {
		return new SyncSessionImpl(host);
	}

	@Override
	public Session createSession(SessionHost host) {
		return create(host);
	}


}
