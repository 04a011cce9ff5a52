package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.wall.WallMarker;

/**
 * Fills the session cache on success; on error nothing is cached, so the next fetch loads again.
 */
class FetchCallback extends ThreadSafeCallback<WallMarker> {

	final WallSession session;
	final Callback callback;

	
	FetchCallback(WallSession session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}


	@Override
	public void handleFloat(float progress) { }

	
	@Override
	public void accept(WallMarker result) {
		session.ready = true;
		session.result = result;
		session.revision = 0L;

		callback.accept(result);
	}


	@Override
	public void handleError(LocalizedException error) {
		// The error goes through the same accept entry point as results.
		callback.accept(error);
	}  


}
