/*
 * Callback for the first picture's load; success moves on to the second picture through
 * uploadOptionalPicture, and failure ends the update through the task's failUpdate.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class PictureUpdateCallback extends ThreadSafeVoidCallback {

	final AccountUpdateChain parent;

	PictureUpdateCallback(AccountUpdateChain parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		// move to next one...
		parent.uploadOptionalPicture();
	}
	
	@Override
	public void onFail(Exception e) {
		// fail...
		parent.parent.failUpdate(e);
	}
	
}
