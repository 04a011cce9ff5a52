/*
 * Reports the failed role change's original error to the caller once the follow-up reload ends,
 * whether or not it succeeded; a failure of the reload is only logged.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SetRoleErrorCallback extends ThreadSafeVoidCallback {

	final SetRoleCallback parent;
	final Exception error;

	SetRoleErrorCallback(SetRoleCallback parent, Exception error) {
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
