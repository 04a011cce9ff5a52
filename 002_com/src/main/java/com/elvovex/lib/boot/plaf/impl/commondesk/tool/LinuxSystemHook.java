/*
 * Linux implementation of SystemHook that performs no work. Getters return null or false, and the
 * setters and file-type (un)registration methods have empty bodies. Callers therefore see the same
 * state whatever they set.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

public class LinuxSystemHook extends SystemHook {
	
	/**
	 * Package-private, so instances come from code in this package, such as SystemHook.getInstance
	 * for DESKTOP_LINUX.
	 */
	LinuxSystemHook() {
		// nothing to do here
	}
	
	@Override
	public Object getValue(String key) {
		return null;
	}
	
	@Override
	public void setValue(Object value) {
	}
	
	@Override
	public boolean isAvailable() {
		// Reports no hook support. isEnabled likewise returns false even after setEnabled(true).
		return false;
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void setEnabled(boolean enable) {
	}
	
	private Boolean cachedEnabled = null;

	@Override
	public String getStoredPath()  {
		return null;
	}
	 
	@Override
	public void setStoredPath(String settingsPath)  {
		// nothing to do here
	}

	@Override
	public void registerFileType(String extension, String description, String name, String[] additionalRegs) {
		// nothing to do
	}

	@Override
	public void registerFileType(String extension, String mimetype, String description) {
		// nothing to do
	}

	@Override
	public void unregisterFileType(String extension, String description, String name, String[] additionalRegs) {
		// nothing to do
	}

	@Override
	public void unregisterFileType(String extension, String mimetype, String description) {
		// nothing to do
	}

	@Override
	public boolean isFileTypeRegistered(String extension, String mimetype, String description) {
		return false;
	}
	
}
