package com.brineno.app.bundle;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Validates the loaded realm before passing it on to the wrapped callback.
 */
final class ChainedLoadCallback extends Callback {

	final Callback callback;

	/**
	 * Validation errors are routed to onError, so a realm that fails validate() never reaches
	 * onResult.
	 */
	ChainedLoadCallback(Callback callback) {
		this.callback = callback;
	}


	@Override
	public void succeed(Object cookie) {
		Realm realm = (Realm) cookie;
		try {
			realm.validate();
			callback.succeed(realm);
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
