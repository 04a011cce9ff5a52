/*
 * First step of PlexDiscovery: passes the saved table from the file source on to the dynamic load.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class FileLoadCallback extends Callback {

	final PlexDiscovery owner;
	final Callback callback;
	FileLoadCallback(PlexDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onLoaded(RotaTable info) {
        Log.info("Plex Disc.: File Loaded!");
		owner.loadDynamic(callback, info);
	}
	
	@Override
	public void fail(Exception exception) {
	    // no stored info, we continue without it
		Log.error(exception, "Loading saved discovery failed.");
		// A failed file read still continues the chain with null, so the dynamic source is tried
		// either way.
		owner.loadDynamic(callback, null);
	}

	@Override
	public void succeed(Object data) {
		onLoaded((RotaTable) data);
	}
	
}
