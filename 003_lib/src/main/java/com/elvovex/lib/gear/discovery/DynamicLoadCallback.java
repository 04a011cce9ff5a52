/*
 * Second step of PlexDiscovery: carries the table read from the saved file through the dynamic
 * load and hands both to combine.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class DynamicLoadCallback extends Callback {

	final PlexDiscovery owner;
	final Callback callback;
	final RotaTable data; // stored load info
	DynamicLoadCallback(PlexDiscovery owner, Callback callback, RotaTable data) {
		this.owner = owner;
		this.callback = callback;
		this.data = data;
	}
	
	public void onLoaded(RotaTable info) {
        Log.info("Plex Disc.: Dyna Loaded!");
		owner.combine(callback, data, info);
	}
	
	@Override
	public void fail(Exception exception) {
        // we combine the stored info with nothing
        Log.error(exception, "Loading dynamic discovery failed.");
        // A dynamic failure is not fatal: combine still gets the saved table and fails only when
        // that is null too.
        owner.combine(callback, data, null);
	}

	@Override
	public void succeed(Object data) {
		onLoaded((RotaTable) data);
	}
	
}
