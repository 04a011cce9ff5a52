package com.elvovex.lib.core.data;

import com.elvovex.lib.loader.ChainLoader;

/**
 * Callback receiving the directory for the loading of resources.
 */
public interface LoadCallback {

	/**
	 * Accepts the directory of the resources to be loaded. 
	 * @param directory the directory of the resources.
	 */
	void accept(ChainLoader directory);
}
