/*
 * Completes a session fetch. On success it stores the received marker in the WallSession, marks
 * the session ready and clears its revision, then passes the marker to the wrapped callback.
 * Failures go straight to that callback, and progress is ignored.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.wall.WallMarker;

class FetchCallback extends ThreadSafeCallback {

	final WallSession session;
	final Callback callback;

	
	FetchCallback(WallSession session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}


	@Override
	public void onUpdate(float progress) { }

	
	@Override
	public void onSucceed(Object value) {
		WallMarker result = (WallMarker)value;
		// Once ready is set, later WallSession.fetch calls answer from the stored result instead
		// of loading again.
		session.ready = true;
		session.result = result;
		session.revision = 0L;

		callback.succeed(result);
	}


	@Override
	public void onFail(Exception error) {
		// The error goes on to the callback's fail.
		callback.fail(error);
	}  


}
