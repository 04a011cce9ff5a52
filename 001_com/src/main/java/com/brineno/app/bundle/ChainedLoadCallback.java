package com.brineno.app.bundle;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Validates the loaded realm before passing it on to the wrapped callback.
 */
final class ChainedLoadCallback extends Callback<Realm> {

	final Callback callback;

	/**
	 * Validation errors are routed to onError, so a realm that fails validate() never reaches
	 * onResult.
	 */
	ChainedLoadCallback(Callback callback) {
		this.callback = callback;
	}


	@Override
	public void onResult(Realm realm) {
		try {
			realm.validate();
			callback.onResult(realm);
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}

}
