package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.RenderThreadException;

/**
 * Platform-specific registry access, created lazily once per process.
 */
public abstract class Registry {

	private static Registry instance = null;

	/**
	 * Returns null on desktop platforms other than Windows, and again checks the platform on every
	 * call while instance stays null; throws for non-desktop platforms.
	 */
	public static synchronized Registry getInstance() {
		if (instance==null) {
			Platform platform = BootSettings.AppContext.getPlatform();

			if (platform.getCategory()==DeviceType.DESKTOP) {
				// depending on our environment, we assign the right implementation...
				switch (platform) {
				case DESKTOP_WINDOWS:
					instance = new WindowsRegistry();
					break;
				case DESKTOP_MACOSX:
					instance = null;
					break;
				case DESKTOP_LINUX:
					instance = null;
					break;
				case DESKTOP_UNIX:
					instance = null;
					break;
				case DESKTOP_SOLARIS:
					instance = null;
					break;
				default:
					throw new BootException2("Environment type not found: " + platform);
				}

			} else {
				throw new BootException2("Environment needs to be of type DESKTOP!");
			}
		}

		return instance;
	}

	/**
	 * Reads the given value from the given key path.
	 * @param keyPath The key path to read from. The exact format of the key depends upon the platform.
	 * @param valueName The value to read from the key path. 
	 * @return The value that was read from the given key path and value name.
	 */
	public abstract String readValue(String keyPath, String valueName) throws RenderThreadException;

}
