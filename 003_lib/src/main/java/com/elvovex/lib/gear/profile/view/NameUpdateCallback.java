/*
 * Callback for the second picture's load; success ends the whole update through finishUpdate, and
 * failure through failUpdate, both on the owning AccountUpdateTask.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class NameUpdateCallback extends ThreadSafeVoidCallback {

	final AccountUpdateChain parent;

	NameUpdateCallback(AccountUpdateChain parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		// move to next one...
		parent.parent.finishUpdate();
	}
	
	@Override
	public void onFail(Exception e) {
		// fail...
		parent.parent.failUpdate(e);
	}
	
}
