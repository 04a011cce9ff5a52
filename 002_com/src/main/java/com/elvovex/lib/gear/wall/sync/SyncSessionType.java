package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.core.net.session.SessionProvider;
import com.elvovex.lib.core.net.session.SessionType;

/**
 * Type of the sync session.
 */
final class SyncSessionType extends SessionType {


	/**
	 * Each call returns a new factory bound to this type.
	 */
	public SyncSessionTypeBase createFactory() {
		return new SyncSessionFactory(this);
	}

	/**
	 * The provider is the factory itself, so creating a provider and creating a factory give the
	 * same kind of object.
	 */
	@Override
	public SessionProvider createProvider() {
		return createFactory();
	}

}
