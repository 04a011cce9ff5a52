package com.elvovex.lib.gear;

import com.elvovex.lib.boot.base.AppHost;
import com.elvovex.lib.boot.base.storage.LocalResource;
import com.elvovex.lib.boot.base.storage.StorageLocation;

/**
 * The common client storage folder.
 */
public final class GearStorage {

	/** indicates if the system store is available/supported */
    public static boolean isAvailable() {
		// Storage is only usable when the host provides the STORE_BASE location.
		return AppHost.instance().hasLocation(StorageLocation.STORE_BASE);
    }

    /** opens a storage for the given application */
    public static LocalResource getStore(String appName) {
    	// Each application gets its own subfolder, e.g. "gear/MyApp/".
    	return AppHost.instance().resolve(StorageLocation.STORE_BASE, "gear/" + appName + "/");
    }
	
}
