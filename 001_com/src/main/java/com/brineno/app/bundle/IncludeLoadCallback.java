/*
 * Second stage of a two-include load: the realm built from the first include is reused as the
 * target for loading the second one.
 */
package com.brineno.app.bundle;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads the second include into the realm of the first one.
 */
final class IncludeLoadCallback extends Callback {

	final Callback callback;
	final Path[] includes;

	IncludeLoadCallback(Callback callback, Path[] include) {
		this.callback = callback;
		this.includes = include;
	}

	@Override
	public void succeed(Object cookie) {
		Realm realm = (Realm) cookie;
		// Only index 1 is read because TileLoader creates this callback only for exactly two
		// includes, and index 0 has already been loaded into the realm.
		TileLoader.loadIncluded(callback, includes[1], realm);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
