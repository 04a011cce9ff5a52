package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The platform-specific entry point for desktop integration, created lazily as one shared
 * instance.
 */
public abstract class DesktopHook {

	private static DesktopHook instance = null;
	
	DesktopHook() {
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static final synchronized DesktopHook getInstance() {
		if (instance == null) {
			// The platform comes from the os.name property. Any non-desktop result throws, and the
			// instance stays null, so the next call tries again.
			Platform environment = Platform.fromOsName(System.getProperty("os.name"));
			if (environment.getCategory() != PlatformCategory.DESKTOP) {
				throw new RuntimeBootException("Environment needs to be of type DESKTOP!");
			}
			
			switch (environment) {
				// Windows gets its own hook. Mac, Unix and Solaris share the generic no-op hook.
				case DESKTOP_WINDOWS: instance = new SystemHookWin32() ; break;
				case DESKTOP_MACOSX: instance = new GenericDesktopHook(); break;
				case DESKTOP_LINUX: instance = new LinuxDesktopHook(); break;
				case DESKTOP_UNIX: instance = new GenericDesktopHook(); break;
				case DESKTOP_SOLARIS: instance = new GenericDesktopHook(); break;
				// Reaching this point means a desktop platform exists that none of the cases above
				// handles.
				default: throw new RuntimeBootException("Environment type not found: " + environment);
			}
		}
		
		return instance;
	}
	
	public abstract Object readValue(String value);
	
	public abstract void writeValue(Object object);
	
	/** 
	 * Checks whether system hook is enabled.
	 * 
	 * @return TRUE when the hook is enabled; FALSE otherwise.
	 */
	public abstract boolean isEnabled();
	
	/** 
	 * Checks whether the system manipulation is available.
	 * 
	 * @return TRUE when the system hooks are allowed to be set,
	 *         otherwise FALSE.
	 */
	public abstract boolean isAvailable();

	/**
	 * Enables or disables the desktop hook.
	 * 
	 * @param enabled TRUE to enable.
	 */
	public abstract void setEnabled(boolean enabled);
	
	/** 
	 * Returns the setting associated with the desktop hook.
	 * 
	 * @return the setting from the application
	 */
	public abstract String getSetting() throws GeneralException;
	
	/** 
	 * Sets the setting associated with the desktop hook.
	 * 
	 * @param setting The setting to be associated.
	 */
	public abstract void setSetting(String setting);

    /**
     * Register a file type at the system.
     * 
     * @param extension The extension to register.
     * @param title The title to display.
     * @param iconLocation The icon location.
     * @param flags The flags.
     */
    public abstract void registerFileType(String extension, String title,
    							 String iconLocation, String[] flags);
    
    /**
     * Register a protocol at the system.
     * 
     * @param cmd The command.
     * @param title The title to display.
     * @param iconLocation The icon location.
     */
    public abstract void registerProtocol(String cmd, String title,
    							 String iconLocation);

    /**
     * Unregister a file type at the system.
     * 
     * @param extension The extension to unregister.
     * @param title The title.
     * @param iconLocation The icon location.
     * @param flags The flags.
     * @throws IoException In case of an I/O error.
     * @throws GeneralException In case of an error.
     */
    public abstract void unregisterFileType(String extension, String title,
    							 String iconLocation, String[] flags) throws IoException, GeneralException;

    /**
     * Unregister a protocol at the system.
     * 
     * @param name The protocol name.
     * @param title The title.
     * @param cmd The command.
     * @throws GeneralException In case of an error.
     */
    public abstract void unregisterProtocol(String name, String title, String cmd) throws GeneralException;
    
    /**
     * This method returns TRUE if the extension and the call
     * correspond to the values stored.
     * 
     * @return TRUE if the parameters are the same as those stored.
     */
    public abstract boolean isRegistered(String extension, String title,
    								 String cmd) throws GeneralException;

}
