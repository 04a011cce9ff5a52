/*
 * Wraps a callback so that a RoomSet success is passed on as that set's join status, while
 * progress and failures go straight through.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;

class JoinCallback extends Callback {
	
	final Callback callback;

	JoinCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void update(float progress) {
		callback.update(progress);
	}
	
	public void deliver(RoomSet result) {
		callback.succeed(result.getStatus());
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
	@Override
	public void succeed(Object result) {
		// The cast expects every success value to be a RoomSet.
		deliver((RoomSet) result);
	}
	
}
