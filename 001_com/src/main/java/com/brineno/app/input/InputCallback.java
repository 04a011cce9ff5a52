package com.brineno.app.input;

import com.elvovex.lib.boot.io.base.SimpleCallback;

/**
 * Resets the recorder's cached selection and ready flag, then refreshes the state before handing
 * off to the wrapped callback.
 */
class InputCallback extends SimpleCallback {

	final InputRecorder owner;
	final SimpleCallback callback;
	
	InputCallback(InputRecorder owner, SimpleCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onDone() {
		// reset the selection and refresh the state before forwarding
		owner.state.selected = -1;
		owner.state.ready = false;
		owner.state.updateState();
		owner.state.onCreated();
		callback.onDone();	
	}
	
}
