/*
 * A DesktopHook that does nothing: queries report disabled, unavailable or unregistered, readValue
 * and getSetting return null, and every setter and registration call returns with no effect.
 * DesktopHook.getInstance picks it for macOS, Unix and Solaris desktops.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

public class GenericDesktopHook extends DesktopHook {

	GenericDesktopHook() {
	}
	
	@Override
	public Object readValue(String value) {
		return null;
	}
	
	@Override
	public void writeValue(Object object) {
	}

    @Override
    public boolean isEnabled() {
    	return false;
    }
    
    @Override
    public boolean isAvailable() {
    	return false;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
    }
	
	@Override
	public String getSetting() {
		return null;
	}
	
	@Override
	public void setSetting(String setting) {
	}
	
	@Override
	public void registerFileType(String extension, String title,
					 String iconLocation, String[] flags) {
	}
	
	@Override
	public void registerProtocol(String cmd, String title, String iconLocation) {
	}

	@Override
	public void unregisterFileType(String extension, String title, String iconLocation, String[] flags) {
	}
	
	@Override
	public void unregisterProtocol(String cmd, String title, String appLocation) {
	}
	
	/**
	 * Always false, so a file type or protocol counts as unregistered even right after
	 * registerFileType or registerProtocol.
	 */
	@Override
	public boolean isRegistered(String extension, String title,
					 String cmd) {
		return false;
	}
	
}
