package com.elvovex.lib.gear.app;

import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Callback that builds a state once the screen and resources are loaded.
 */
public interface StateInitializer {
	
	/**
	 * Initializes the state with the given screen and resources.
	 */
	public void initialize(ViewFactory screen, Completion resources);

}
