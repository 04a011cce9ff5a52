package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Queued task that completes the wrapped connect callback's next callback.
 */
class ForwardCallback extends VoidCallback {
	
	final ConnectCallback wrapper;
	
	ForwardCallback(ConnectCallback wrapper) {
		this.wrapper = wrapper;
	}
	
    @Override
	public void succeed() {
		wrapper.next.succeed();
	}

    @Override
	public void fail(Exception e) {
		wrapper.next.fail(e);
	}
	
}
