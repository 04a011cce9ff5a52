package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.core.net.session.SessionProvider;
import com.elvovex.lib.core.net.session.SessionType;

/**
 * Factory to create sync service session.
 */
public abstract class SyncSessionTypeBase implements SessionProvider {

	/**
	 * Final so every subclass reports the one shared sync type.
	 */
	@Override
	public final SessionType getType() {
		return SyncSession.TYPE;
	}


}
