package com.elvovex.lib.gear.app;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Keeps refreshables by key and refreshes them all on request.
 */
public final class RefreshRegistry implements Marker {
	
	/**
	 * Maps RefreshKey to Refreshable; cleared together with the list after each updateAll.
	 */
	private static final OrderedMap keys = new OrderedMap(8);
	private static final ObjectList refreshables = new ObjectList(8); 
	
	public static synchronized Refreshable getRefreshable(RefreshKey key) {
		return (Refreshable)keys.get(key);
	}
	
	/**
	 * Registers a refreshable under its key (a loaded resource, e.g. the load screen's image once
	 * loaded), so states can look it up by key; updateAll refreshes (releases) it once.
	 */
	public static synchronized void register(RefreshKey key, Refreshable refreshable) {
		keys.put(key, refreshable);
		refreshables.add(refreshable);
	}
	
	/**
	 * Updates in list order, then empties both the list and the keys, so each registration is
	 * refreshed once.
	 */
	public static void updateAll() {
		for (int i = 0; i < refreshables.size(); i++) {
			Refreshable refreshable = (Refreshable)refreshables.get(i);
			refreshable.update();
		}
		refreshables.clear();
		keys.clear();
	}
	
}
