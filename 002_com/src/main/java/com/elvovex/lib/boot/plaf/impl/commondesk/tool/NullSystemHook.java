/*
 * SystemHook used by getInstance for macOS, Unix and Solaris that ignores every request. Value,
 * enabled flag and stored path always read back as null or false. Registering a file type has no
 * effect, so isFileTypeRegistered stays false afterwards.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

public class NullSystemHook extends SystemHook {
	
	/**
	 * Package-private, so only code in this package can create it.
	 */
	NullSystemHook() {
		// nothing to do here?!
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
		return false;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
	}

	@Override
	public String getStoredPath() {
		return null;
	}
	
	@Override
	public void setStoredPath(String path) {
		// nothing to do here?!
	}

	@Override
	public void registerFileType(String extension, String description, String command, String[] additionalRegs) {
		// nothing to do
	}

	@Override
	public void registerFileType(String extension, String mimetype, String description) {
		// nothing to do
	}

	@Override
	public void unregisterFileType(String extension, String description, String command, String[] additionalRegs) {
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
