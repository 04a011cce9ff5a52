/*
 * Callback for one avatar poll. A success casts the value to KeyedList and hands it back to the
 * AvatarPoller together with the polled cache and the attach flag. A failure is only logged.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.idol.IdolCache;

class PollTask extends ThreadSafeCallback {
	
	PollTask(AvatarPoller owner, IdolCache avatars, boolean attachUI) {
		this.owner = owner;
		this.avatars = avatars;
		this.attachUI = attachUI;
	}
	
	final AvatarPoller owner;
	/**
	 * Lets deliverAvatars drop results when the poller's source has changed since this poll began.
	 */
	final IdolCache avatars;
	final boolean attachUI;
	
	public void deliver(KeyedList result) {
		// add the data to the canvas
		owner.deliverAvatars(avatars, result, attachUI);
	}
	
	@Override
	public void onFail(Exception e) {
		// log the error
		Log.error(e, "Error polling for avatars.");
	}
	
	@Override
	public void onSucceed(Object value) {
		this.deliver((KeyedList)value);
	}
	
}
