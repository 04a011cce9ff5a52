/*
 * On success, it drops the locale's entry from the cache's items map, marks the cache modified and
 * then notifies the caller. On failure it only forwards the exception, so items stay unchanged.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.Locale;

class SessionCallback extends ThreadSafeVoidCallback {

	final LanguageCache owner;
	final Locale connection;
	final VoidCallback callback;

	SessionCallback(LanguageCache owner, Locale connection, VoidCallback callback) {
		this.owner = owner;
		this.connection = connection;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		owner.items.remove(connection);
		owner.modified = true;
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

}
