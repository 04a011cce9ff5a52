package com.elvovex.lib.core;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.plaf.Platform;

/**
 * The core stores: named folders in the platform's store base (StorageType.STORE_BASE), e.g. "stat"
 * for usage statistics.
 */
public final class CoreStorage {

	private CoreStorage() {
	}

	/**
	 * True if the store base can be accessed and written on this platform.
	 */
	public static boolean hasBase() {
		Platform platform = BootController.getPlaf();
		return platform.canAccess(StorageType.STORE_BASE) && platform.canWrite(StorageType.STORE_BASE);
	}

	/**
	 * Returns the folder of the core store with the given name in the store base.
	 */
	public static StoredResource openCoreStore(String name) {
		return BootController.getPlaf().getChildFile(StorageType.STORE_BASE, name + "/");
	}

}
