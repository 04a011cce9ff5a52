/*
 * Final step of a map load started by MapLoadTask: on success it passes the pending and loaded
 * lists and both vote results to the screen, and on failure it shows the error.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;

class MapRefreshTask extends ThreadSafeVoidCallback {
  
	final MapLoadTask loader;
	final SettableHolder newMaps;
	final SettableHolder oldMaps;
	
	MapRefreshTask(MapLoadTask loader, SettableHolder newMaps, SettableHolder oldMaps) {
		super();
		this.loader = loader;
		this.newMaps = newMaps;
		this.oldMaps = oldMaps;
	}

	@Override
	public void onSucceed() {
		// newMaps holds the vote results (s0) and oldMaps the count results (s2), which stay
		// unfilled when MapLoadTask skipped that request.
		loader.screen.showBundles((KeyedList) loader.pendingMaps.value, (KeyedList) loader.loadedMaps.value, (KeyedList) newMaps.value, (KeyedList) oldMaps.value);
	}
	
	@Override
	public void onFail(Exception e) {
		loader.screen.showLoadError(e);
	}
}
