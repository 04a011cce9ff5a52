/*
 * Windows implementation that maps daemon control onto SystemHook file-type registration, keyed by
 * the daemon name, title and main class name. No method uses appId, and only install uses
 * commandLine.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook;
import com.elvovex.lib.codec.LocalizedException;

public final class DaemonWindowsPlatform extends DaemonPlatform {
    
    DaemonWindowsPlatform() {
	}
	
    
	@Override
	public void install(String appId, String name, String title, String className, String commandLine) throws LocalizedException {
		// set new commands
		String[] args = { "startexit", commandLine };
		SystemHook.getInstance().registerFileType(name, title, className, args);
		
		// remove them again
		SystemHook.getInstance().unregisterFileType(name, title, className, args);
	}
	
	@Override
	public void uninstall(String appId, String name, String title, String className, String commandLine) throws LocalizedException {
		// set default commands
		SystemHook.getInstance().registerFileType(name, title, className);
		
		// remove them again
		SystemHook.getInstance().unregisterFileType(name, title, className);
	}
	
	@Override
	public boolean isInstalled(String appId, String name, String title, String className, String commandLine) throws LocalizedException {
		return SystemHook.getInstance().isFileTypeRegistered(name, title, className);
	}
	
}
