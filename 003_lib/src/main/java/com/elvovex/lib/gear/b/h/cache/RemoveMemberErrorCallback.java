/*
 * Runs after the reload that follows a failed removal and always reports the removal's original
 * error to the caller's callback; a failure of the reload itself is only logged.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class RemoveMemberErrorCallback extends ThreadSafeVoidCallback {

	final RemoveMemberCallback parent;
	final Exception error;

	RemoveMemberErrorCallback(RemoveMemberCallback parent, Exception error) {
		super();
		this.parent = parent;
		this.error = error;
	}

	@Override
	public void onSucceed() {
		parent.callback.fail(error);
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error obtaining latest data.");
		onSucceed();
	}

}
