/*
 * Static list of Shutdownable handlers that GameResources.shutdown drains. releaseAll calls
 * release on each handler in list order, then clears the list, so a repeated call finds it empty.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.lifecycle.Marker;

public final class ShutdownableRegistry implements Marker {
	
	private static final ObjectList handlers = new ObjectList(8);

	/**
	 * Release all shutdown handlers.
	 */
	public static void releaseAll() {
		for (int i = 0; i < handlers.size(); i++) {
			Shutdownable handler = (Shutdownable)handlers.get(i);
			handler.release();
		}
		handlers.clear();
	}
	
}
