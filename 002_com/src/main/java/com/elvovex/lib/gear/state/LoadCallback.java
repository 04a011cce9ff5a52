package com.elvovex.lib.gear.state;

import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Defines the loading of this particular state.
 *
 */
public interface LoadCallback {

	/**
	 * Called when the dependencies of this state have been loaded.
	 */
	public void onLoaded(ViewFactory theme);

}
