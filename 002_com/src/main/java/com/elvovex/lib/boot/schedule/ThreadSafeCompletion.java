package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.codec.LocalizedException;

/**
 * VERY similar to ThreadSafeCallback, but this is for the asynchronous part
 * of an asynchronous operation. 
 */
public abstract class ThreadSafeCompletion implements Completion {
	
	public ThreadSafeCompletion() {
	}

	/**
	 * Off the render thread the call is queued with invokeLater and returns before onProgress
	 * runs.
	 */
	@Override
	public final void progress(float percent) {
		// run in render-thread...
		if (AppHost.get().isRenderThread()) {
			this.onProgress(percent);
		} else {
			AppHost.get().invokeLater(new ProgressTask(this, percent));
		}
	}

	@Override
	public final void done() {
		// run in render-thread...
		if (AppHost.get().isRenderThread()) {
			this.onDone();
		} else {
			AppHost.get().invokeLater(new DoneTask(this));
		}
	}

	@Override
	public final void fail(LocalizedException exception) {
		// run in render-thread...
		if (AppHost.get().isRenderThread()) {
			this.onFail(exception);
		} else {
			AppHost.get().invokeLater(new FailTask(this, exception));
		}
	}
	
	/**
	 * Always invoked on the render thread by the final methods above.
	 */
	public abstract void onProgress(float percent);
	public abstract void onDone();
	public abstract void onFail(LocalizedException exception);
	
}
