/*
 * Second half of a non-direct lookup: a loaded session handle goes to the lookup's listener as
 * onWorldLoaded, and a load failure goes to its onFailure.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class WorldLoadCallback extends ThreadSafeCallback {
	final GameLookupCallback parent;
	WorldLoadCallback(GameLookupCallback parent) {
		this.parent = parent;
	}
	public void onWorldLoaded(GameSessionHandle data) {
		parent.listener.onWorldLoaded(data);
	}
	@Override
	public void onFail(Exception error) {
		parent.listener.onFailure(error);
	}
	@Override
	public void onSucceed(Object result) {
		onWorldLoaded((GameSessionHandle) result);
	}
}
