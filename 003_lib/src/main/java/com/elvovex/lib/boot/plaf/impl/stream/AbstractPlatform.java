/*
 * Describes the running environment from its command-line arguments and a fixed platform kind.
 * getFiles splits the arguments into dash-prefixed parameters, which are only logged, and names
 * resolved to stored resources through the boot controller's platform layer; the three capability
 * checks all answer from the same set of six platform constants.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.Environment;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.math.version.Version2;

public abstract class AbstractPlatform implements Environment {
	private final String name;
	private final String[] arguments;
	private final Platform platform;
	
	private Version2 primaryCache;
	private Version2 secondaryCache;
	
	protected AbstractPlatform(String name, String[] arguments, Platform platform) {
		this.name = name;
		// A null array becomes the shared empty array, so getArguments never returns null and
		// getFiles loops zero times.
		this.arguments = arguments==null? ArrayUtil.EMPTY_STRINGS : arguments;
		this.platform = platform;
		this.primaryCache = null;
		this.secondaryCache = null;
	}

	@Override
	public final String[] getArguments() {
		return arguments;
	}

	@Override
	public StoredResource[] getFiles() {
		ObjectList objects = new ObjectList(arguments.length);
		for (int i=0; i<arguments.length; i++) {
			String arg = arguments[i];
			// An argument starting with a dash, such as "-debug", counts as a parameter and is
			// never looked up as a file.
			if (arg.startsWith("-")) {
				Log.info("Argument is a parameter: \"" + arg + "\".");
			}
			else {
				try {
					StoredResource file = BootController.getPlaf().getFileByName(arg);
					// A resolved resource that does not exist is left out of the result; any
					// exception from the lookup or the exists check is caught and only logged.
					if (file.exists()) objects.add(file);
					Log.info("Argument is a file: \"" + arg + "\".");
				}
				catch (Exception e) {
					Log.info("Argument is not a file: \"" + arg + "\".");
				}
			}
		}
		return (StoredResource[]) objects.toArray(StoredResource.class);
	}

	@Override
	public final boolean isDesktop() {
		// BROWSER_POTENT and the five desktop constants give true, every other platform false;
		// isWindowed and isGraphical use the identical set.
		switch (platform) {
			case BROWSER_POTENT:
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final boolean isWindowed() {
		switch (platform) {
			case BROWSER_POTENT:
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final boolean isGraphical() {
		switch (platform) {
			case BROWSER_POTENT:
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final Platform getPlatform() {
		return platform;
	}

}
