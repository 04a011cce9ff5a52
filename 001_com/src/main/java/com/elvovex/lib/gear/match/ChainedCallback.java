package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.VoidCallback;

class ChainedCallback extends VoidCallback {

	final MatchSession session;

	final VoidCallback callback;

	ChainedCallback(MatchSession session, VoidCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onDone() {
		session.requestRefresh(new ChainedStepCallback(this));
	}

	@Override
	public void onError(Exception error) {
		this.callback.onError(error);
	}

}
