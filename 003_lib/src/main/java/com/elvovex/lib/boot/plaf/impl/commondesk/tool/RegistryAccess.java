package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Helper class for accessing the registry on some platforms such as Windows.
 */
public abstract class RegistryAccess {
	/**
	 * The instance is cached after the first successful call. A null result is not cached, so the
	 * platform check runs again on every call.
	 */
	private static RegistryAccess instance = null;

	public static synchronized RegistryAccess getInstance() {
		// get platform...
		if (instance == null) {
			// grab platform
			Platform platform = BootController.systemInfo.getPlatform();
			
			// check
		    if (platform.getCategory() != PlatformCategory.DESKTOP) {
				// Thrown on every call from a non-desktop platform, because nothing is cached in
				// that case.
				throw new RuntimeBootException("Environment needs to be of type DESKTOP!");
		    }
			
			// create respective one
			switch (platform) {
				// Only Windows has an implementation. Other desktop platforms get null, and
				// callers must check for it.
				case DESKTOP_WINDOWS:
					instance = new WindowsRegistryAccess();
					break;
				case DESKTOP_LINUX:
					instance = null;
					break;
				case DESKTOP_MACOSX:
					instance = null;
					break;
				case DESKTOP_UNIX:
					instance = null;
					break;
				case DESKTOP_SOLARIS:
					instance = null;
					break;
				default:
					throw new RuntimeBootException("Environment type not found: " + platform);
			}
		}

		// return it...
		return instance;
	}

	/**
	 * Reads the value from the given key.
	 * 
	 * @param key the registry key to read from
	 * @param valueName the value under the given key name to read.
	 * @return the value read.
	 * @throws GeneralException thrown in case of failure.
	 */
	public abstract String readValue(String key, String valueName) throws GeneralException;
	
}
