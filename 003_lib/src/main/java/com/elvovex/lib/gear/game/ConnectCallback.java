package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Defers success through the owner's queue instead of completing inline; failures pass straight
 * through.
 */
class ConnectCallback extends VoidCallback {
	
	final GameManager owner;
	final VoidCallback next;
	
	ConnectCallback(final GameManager owner, final VoidCallback callback) {
		this.owner = owner;
		this.next = callback;
	}

    @Override
	public void succeed() {
		// The forwarded success reaches the next callback only once the owner runs the enqueued
		// task.
		owner.enqueue(new ForwardCallback(this));
	}

    @Override
	public void fail(Exception e) {
		next.fail(e);
	}
	
}
