package com.elvovex.lib.gear.state;

import com.elvovex.lib.ui.skin.StyleFactory;

/** Called from BootState with data that was loaded. */
public interface BootCallback {

	/** Called when data and resources have been loaded. */
	void onLoaded(final StyleFactory styleFactory, final GameImages images);
	
}
