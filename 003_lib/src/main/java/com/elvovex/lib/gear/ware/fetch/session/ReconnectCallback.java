/*
 * Second stage of ReconnectTask: after the first loadAll succeeds, it runs loadAll again with the
 * caller's callback and passes any failure straight through.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ReconnectCallback extends ThreadSafeVoidCallback {

	final ReconnectTask parent;

	ReconnectCallback(ReconnectTask parent) {
		this.parent = parent;
	}

	@Override
	public void onSucceed() {
		parent.owner.loadAll(parent.callback);
	}

	@Override
	public void onFail(Exception e) {
		parent.callback.fail(e);
	}

}
