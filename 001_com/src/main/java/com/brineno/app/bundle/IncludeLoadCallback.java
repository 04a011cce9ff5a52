package com.brineno.app.bundle;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.core.resource.Include;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads the second include into the realm of the first one.
 */
final class IncludeLoadCallback extends Callback<Realm> {

	final Callback callback;
	final Include[] includes;

	/**
	 * The array must hold at least two entries; only index 1 is read here, because index 0 has
	 * already been loaded.
	 */
	IncludeLoadCallback(Callback callback, Include[] include) {
		this.callback = callback;
		this.includes = include;
	}

	@Override
	public void onResult(Realm realm) {
		// Loads into the realm produced by the first include rather than a new one.
		TileLoader.loadIncluded(callback, includes[1], realm);
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}

}
