package com.elvovex.lib.gear.boot.tools;

import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.gear.app.RefreshKey;
import com.elvovex.lib.gear.app.Refreshable;

public final class ToolsModule implements Refreshable {

	/** Key of this module. */
	public static final RefreshKey instance = new RefreshKey();

	/**
	 * 
	 * Registers any additional tasks after the boot process.
	 * 
	 * @param loader list of chained after-boot tasks.
	 */
	public static void register(ChainLoader loader) {
		// Adds a single task to the chain that does nothing on completion.
		loader.setNext(new NoOpTask());
	}
	
	@Override
	public void update() {
	}
	
}
