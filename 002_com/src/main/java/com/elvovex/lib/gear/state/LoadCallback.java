package com.elvovex.lib.gear.state;

import com.elvovex.lib.app.cache.spi.Theme;

/**
 * Defines the loading of this particular state.
 *
 */
public interface LoadCallback {

	/**
	 * Called when the dependencies of this state have been loaded.
	 */
	public void onLoaded(Theme theme);

}
