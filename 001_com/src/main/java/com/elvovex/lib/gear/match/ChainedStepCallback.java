package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.VoidCallback;

class ChainedStepCallback extends VoidCallback {

	final ChainedCallback parent;

	ChainedStepCallback(ChainedCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onDone() {
		this.parent.callback.onDone();
	}

	@Override
	public void onError(Exception error) {
		this.parent.callback.onError(error);
	}

}
