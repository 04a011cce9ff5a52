package com.elvovex.lib.base.ui.resource;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.pipeline.Assets;

/**
 * Provides the screen toolkit (a ViewFactory) the loading state installs once loading is done.
 * Written from its caller (LoadingState): the toolkit is the skin, pipeline.Assets, loaded from
 * the "gui/" folder.
 */
public final class Tracking {

	private Tracking() {
		// static only
	}

	/**
	 * Loads the skin and hands it to the callback (or the failure).
	 */
	public static void track(Callback callback) {
		Assets.load(callback);
	}

}
