/*
 * Selects the operating-system-specific way to install, uninstall and check a daemon. getInstance
 * creates the implementation lazily from the environment. Windows gets DaemonWindowsPlatform, the
 * other listed desktop types get null, and a non-desktop environment throws.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.system.Environment;
import com.elvovex.lib.boot.api.system.EnvironmentCategory;
import com.elvovex.lib.codec.LocalizedException;

public abstract class DaemonPlatform {
	
	private static DaemonPlatform instance = null;
	
	DaemonPlatform() {
	}
	
	/**
	 * Synchronized so the instance is created once. While it stays null on non-Windows desktops,
	 * the environment is checked again on every call.
	 */
	public static final synchronized DaemonPlatform getInstance() {
		if (instance == null) {
			Environment type = AppHost.getSystem().getEnvironment();
			
			if (type.getCategory() != EnvironmentCategory.DESKTOP) {
				// desktop type environment required!
				throw new RuntimeException("Environment needs to be of type DESKTOP!");
			}
			
			switch (type) {
			case DESKTOP_WINDOWS:
				instance = new DaemonWindowsPlatform();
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
				
			// Reached by desktop types not listed above.
			default:
				throw new RuntimeException("Environment type not found: " + type);
			}			
		}
		
		return instance;
	}
	

    public abstract void install(String appId, String name, String title, String className, String commandLine) throws LocalizedException;
    
    public abstract void uninstall(String appId, String name, String title, String className, String commandLine) throws LocalizedException;
    
    public abstract boolean isInstalled(String appId, String name, String title, String className, String commandLine) throws LocalizedException;
    
	
}
