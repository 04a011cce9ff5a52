/*
 * Abstract facade for OS-level hooks: a keyed value, an enabled flag, a stored path, and file-type
 * registration by extension. getInstance reads the os.name system property, picks a matching
 * subclass, and caches it as a singleton under a class-wide lock.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.app.env.Environment;
import com.elvovex.lib.boot.app.env.PlatformType;

/** Supports system hooks such as file type registrations.
 */
public abstract class SystemHook {
	
	/**
	 * Package-private constructor, so subclasses must live in this package.
	 */
	SystemHook() {
	}

	private static SystemHook instance = null;

	public static final synchronized SystemHook getInstance() {
		if (instance == null) {
			// identify environment from operating system
			Environment environment = Environment.fromOsName(System.getProperty("os.name"));

			// Non-desktop environments throw and leave instance null, so each later call retries
			// and throws again.
			if (environment.getPlatformType() == PlatformType.DESKTOP) {
				// Windows gets SystemHookWin32, Linux gets LinuxSystemHook, and macOS, Unix and
				// Solaris get NullSystemHook. Any other desktop value reaches default and throws.
				switch (environment) {
					case DESKTOP_WINDOWS:
						instance = new SystemHookWin32();
						break;
					case DESKTOP_MACOSX:
						instance = new NullSystemHook();
						break;
					case DESKTOP_LINUX:
						instance = new LinuxSystemHook();
						break;
					case DESKTOP_UNIX:
						instance = new NullSystemHook();
						break;
					case DESKTOP_SOLARIS:
						instance = new NullSystemHook();
						break;
					default:
						throw new RuntimeException("Environment type not found: " + environment);
				}
			} else {
				throw new RuntimeException("Environment needs to be of type DESKTOP!");
			}
		}
		return instance;
	}

	public abstract Object getValue(String key);
	
	public abstract void setValue(Object value);
	
	public abstract boolean isAvailable();

	public abstract boolean isEnabled();

	public abstract void setEnabled(boolean enabled);

	public abstract String getStoredPath() throws LocalizedException;
	
	public abstract void setStoredPath(String path) throws LocalizedException;

	public abstract void registerFileType(String extension, String description, String command, String[] additionalRegs) throws LocalizedException;
	
	public abstract void registerFileType(String extension, String mimetype, String description) throws LocalizedException;

	public abstract void unregisterFileType(String extension, String description, String command, String[] additionalRegs) throws LocalizedException;
	
	public abstract void unregisterFileType(String extension, String mimetype, String description) throws LocalizedException;
	
	public abstract boolean isFileTypeRegistered(String extension, String mimetype, String description) throws LocalizedException;
	
}
