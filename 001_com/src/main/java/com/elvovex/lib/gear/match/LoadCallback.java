/*
 * Stores a loaded ServerData result on the server, then hands the server itself to the wrapped
 * callback; errors pass through unchanged.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.play.server.MapInfo;
import com.elvovex.lib.gear.play.server.ServerData;
import com.elvovex.lib.gear.play.server.record.RecordStore;

final class LoadCallback extends Callback {
	final GameServer server;
	final RecordStore source;
	final Callback callback;
	final MapInfo locator;
	LoadCallback(GameServer server, RecordStore source, Callback callback, MapInfo locator) {
		this.server = server;
		this.source = source;
		this.callback = callback;
		this.locator = locator;
	}
	public void onWorldLoaded(ServerData data) {
		// Set before notifying, so the callback finds the loaded data already on the server.
		this.server.data = data;
		callback.onResult(server);
	}
	@Override
	public void onError(Exception error) {
		callback.onError(error);
	}
	@Override
	public void onResult(Object result) {
		onWorldLoaded((ServerData) result);
	}
}
