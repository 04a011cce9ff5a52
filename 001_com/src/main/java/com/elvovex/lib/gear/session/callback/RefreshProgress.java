/*
 * First stage of a two-stage refresh: progress is halved, and on success loadSession runs behind a
 * ScaledCallback of 0.5 with this object's flag; failure ends the chain.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.ScaledCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class RefreshProgress extends VoidCallback {
	
	Session owner;
	boolean flag;
	VoidCallback delegate;
	
	RefreshProgress(Session owner, VoidCallback delegate, boolean flag) {
		this.owner = owner;
		this.delegate = delegate;
		this.flag = flag;
	}
	
	@Override
	public void update(float percentage) {
		// A report of 80 percent here reaches the delegate as 40.
		delegate.update(0.5f * percentage);
	}
	
	@Override
	public void succeed() {
		Session.loadSession(owner, new ScaledCallback(delegate, 0.5f), flag, true);
	}
	
	@Override
	public void fail(Exception e) {
		delegate.fail(e);
	}

}
