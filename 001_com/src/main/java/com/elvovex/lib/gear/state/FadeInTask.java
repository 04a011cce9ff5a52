/*
 * Reports background-loader progress into the LoadState, then passes a FadeCallback to the
 * factory's onDone on success, or shows an error whose dismissal restarts from a fresh state.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.loader.LoaderStatus;

class FadeInTask extends ThreadSafeVoidCallback { 

	/**
	 * Read when the task is built: if loading, progress 0.5 gives 0.475 and FadeCallback covers
	 * 0.95 to 1; otherwise this stays 0 and FadeCallback covers 0 to 1.
	 */
	float maxProgress = LoaderStatus.isLoading() ? 0.95f : 0f;

	final DelayTask parent;

	FadeInTask(final DelayTask parent) {
		this.parent = parent;
	}

	@Override
	public void onUpdate(float progress) {
		parent.parent.state.progress = maxProgress * progress;
	}

	@Override
	public void onSucceed() {
		parent.parent.state.factory.onDone(new FadeCallback(this));
	}

	@Override
	public void onFail(Exception exception) {
		Alerts.showError(exception, new FadeErrorTask(this));
	}
	
}
