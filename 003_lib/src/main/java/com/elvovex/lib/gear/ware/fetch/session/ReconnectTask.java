/*
 * Once the wrapped operation succeeds, it calls LanguageCache.loadAll with a ReconnectCallback, so
 * loadAll runs twice before the caller's callback hears the result. Any failure goes directly to
 * that callback.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

final class ReconnectTask extends ThreadSafeVoidCallback {

	final LanguageCache owner;
	final VoidCallback callback;

	ReconnectTask(LanguageCache owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		owner.loadAll(new ReconnectCallback(this));
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

}
