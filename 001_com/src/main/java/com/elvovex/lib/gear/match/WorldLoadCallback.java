package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Forwards the loaded world session, or the error, to the lookup's listener on the main thread.
 */
class WorldLoadCallback extends MainThreadCallback {
	final GameLookupCallback parent;
	WorldLoadCallback(GameLookupCallback parent) {
		this.parent = parent;
	}
	public void onWorldLoaded(WorldSession data) {
		parent.listener.onWorldLoaded(data);
	}
	@Override
	public void doError(Exception error) {
		parent.listener.onFailure(error);
	}
	@Override
	public void doResult(Object result) {
		onWorldLoaded((WorldSession) result);
	}
}
