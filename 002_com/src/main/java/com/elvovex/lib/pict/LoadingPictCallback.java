/*
 * Forwards the progress and outcome of one asynchronous load to its owning LoadingPict. A success
 * stores the image and completes the waiting callbacks. Any failure, including an exception thrown
 * while storing, fails those callbacks instead.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class LoadingPictCallback extends ThreadSafeCallback {

	final LoadingPict owner;

	LoadingPictCallback(LoadingPict owner) {
		this.owner = owner;
	}

	@Override
	public void onUpdate(float progress) {
		owner.notifyProgress(progress);
	}

	public void onLoaded(PictImage value) {
		try {
			owner.setLoaded(value);
			owner.finishCallbacks();
		}
		catch (Exception e) {
			onFail(LocalizedException.wrap(e));
		}
	}

	@Override
	public void onFail(Exception e) {
		owner.failCallbacks(LocalizedException.wrap(e));
	}

	@Override
	public void onSucceed(Object value) {
		this.onLoaded((PictImage) value);
	}
}
