package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.ScaledCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;

/**
 * First half of a two-stage login: progress maps to 0..50%, then loadSession reports the second
 * half scaled by 0.5 (presumably offset by ScaledCallback).
 */
class LoginProgress extends VoidCallback {
	
	Session owner;
	VoidCallback delegate;
	
	LoginProgress(Session owner, VoidCallback delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}
	
	@Override
	public void onProgress(float percentage) {
		// Example: 0.6 from the first stage shows as 0.3 overall.
		delegate.onProgress(0.5f * percentage);
	}
	
	@Override
	public void onDone() {
		Session.loadSession(owner, new ScaledCallback(delegate, 0.5f), true, true);
	}

	@Override
	public void onError(Exception e) {
		delegate.onError(e);
	}
	
}
