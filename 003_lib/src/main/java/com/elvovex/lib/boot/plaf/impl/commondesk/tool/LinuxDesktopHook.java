/*
 * The DesktopHook that DesktopHook.getInstance picks for Linux desktops. As in GenericDesktopHook,
 * every method does nothing: boolean queries return false, readers return null, and setters and
 * registration calls have no effect.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

public class LinuxDesktopHook extends DesktopHook {

	LinuxDesktopHook() {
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
    
    /**
     * False tells callers that system hooks may not be set here, per the base-class contract.
     */
    @Override
    public boolean isAvailable() {
    	return false;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
    }
	
    private Boolean cachedEnabled = null;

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
	
	@Override
	public boolean isRegistered(String extension, String title,
					 String cmd) {
		// Reports nothing as registered, whatever extension, title or command is passed.
		return false;
	}
}
