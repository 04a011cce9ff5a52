package com.elvovex.lib.gear.state;

import com.elvovex.lib.pipeline.ViewFactory;

/** Called from BootState with data that was loaded. */
public interface BootCallback {

	/** Called when data and resources have been loaded. */
	void onLoaded(final ViewFactory styleFactory, final GameImages images);
	
}
