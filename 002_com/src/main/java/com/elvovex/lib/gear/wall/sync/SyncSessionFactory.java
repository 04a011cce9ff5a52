/*
 * Factory returned by SyncSessionType; create and createView both build a new SyncSessionImpl
 * bound to the given host on each call.
 */
package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory to make sync session.
 */
class SyncSessionFactory extends SyncSessionTypeBase {

	final SyncSessionType type;

	
	SyncSessionFactory(SyncSessionType type) {
		this.type = type;
	}


	public SyncSession createView(ViewCache host) {
		return new SyncSessionImpl(host);
	}

	@Override
	public ViewHandle create(ViewCache host) {
		return createView(host);
	}


}
