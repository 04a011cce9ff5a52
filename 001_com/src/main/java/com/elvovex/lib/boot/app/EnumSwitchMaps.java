/*
 * Holds one int table per enum, indexed by ordinal, that maps chosen constants to case numbers
 * starting at 1 and leaves every other slot 0. Each table is sized from values() at class
 * initialization. Every entry is set in its own try block, so a constant absent at run time raises
 * NoSuchFieldError for that entry alone. That slot then stays 0.
 */
package com.elvovex.lib.boot.app;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;

class EnumSwitchMaps {

	static final int[] platformMap = new int[Platform.values().length];

	static final int[] runModeMap = new int[RunMode.values().length];

	static final int[] launchMethodMap = new int[LaunchMethod.values().length];

	static final int[] appStoreMap = new int[Market.values().length];
	
	/**
	 * Six StorageType constants take 1 to 6 in listed order, from LOCAL as 1 through STORE_TEMP as
	 * 6.
	 */
	static final int[] resourceLocationMap = new int[com.elvovex.lib.boot.handle.StorageType.values().length];

	static {
		try {
			platformMap[Platform.DESKTOP_MACOSX.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			runModeMap[RunMode.LOCAL.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			runModeMap[RunMode.LOCAL_IDE.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			launchMethodMap[LaunchMethod.JAREXE.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			launchMethodMap[LaunchMethod.GETDOWN.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			launchMethodMap[LaunchMethod.GETDOWN_NT.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}

		try {
			// WINDOWS maps to 1 and APPLE to 2; any other Market reads as 0.
			appStoreMap[Market.WINDOWS.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			appStoreMap[Market.APPLE.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.LOCAL.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.ASSET.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.STORE_HOME.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}
		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.STORE_CONF.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}
		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.STORE_BASE.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
		}
		try {
			resourceLocationMap[com.elvovex.lib.boot.handle.StorageType.STORE_TEMP.ordinal()] = 6;
		} catch (NoSuchFieldError ex) {
		}
	}

}
