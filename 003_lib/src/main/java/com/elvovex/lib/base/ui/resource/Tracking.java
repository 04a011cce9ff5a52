package com.elvovex.lib.base.ui.resource;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.pipeline.DefaultTheme;

/**
 * Provides the screen toolkit (a ViewFactory) the loading state installs once loading is done.
 * Written from its caller (LoadingState): the tree holds one concrete toolkit, the default theme,
 * which reports itself as not available so the loader falls back to English.
 */
public final class Tracking {

	private Tracking() {
		// static only
	}

	/**
	 * Hands the screen toolkit to the callback.
	 */
	public static void track(Callback callback) {
		try {
			callback.succeed(new DefaultTheme());
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
