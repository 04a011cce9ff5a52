/*
 * Lazily creates one platform-specific integration object, chosen from the AppHost environment
 * under a class-wide lock, and caches it for later calls. Subclasses implement readRegistryValue;
 * WindowsDesktopIntegration does so by running a registry query command.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.env.Environment;
import com.elvovex.lib.boot.app.env.PlatformType;

/** Supports talking back to the OS, e.g. querying the Win32 registry.
 */
public abstract class DesktopIntegration {

	private static DesktopIntegration instance = null;

	public static final synchronized DesktopIntegration getInstance() {
		if (instance == null) {
			// identify environment
			Environment environment = AppHost.getInstance().getEnvironment();

			if (environment.getPlatformType() == PlatformType.DESKTOP) {
				switch (environment) {
					case DESKTOP_WINDOWS:
						instance = new WindowsDesktopIntegration();
						break;
					case DESKTOP_MACOSX:
						// Non-Windows desktops leave instance null, so getInstance returns null
						// there and repeats the environment check on every call.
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
						throw new RuntimeException("Environment type not found: " + environment);
				}
			} else {
				// Nothing is cached here, so every call outside a desktop environment throws
				// again.
				throw new RuntimeException("Environment needs to be of type DESKTOP!");
			}
		}
		return instance;
	}

	public abstract String readRegistryValue(String subKey, String key) throws LocalizedException;

}
