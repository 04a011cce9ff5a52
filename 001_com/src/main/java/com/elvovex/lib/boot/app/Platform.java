package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.text.TextUtil;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.resource.ResourceLocation;

import java.io.File;

/**
 * The platform and environment we're running on.
 */
public enum Platform {

	// ================================================================================================
	// Environment / environment technology.
	
	UNKNOWN("Unknown", "Unknown", DeviceType.UNKNOWN),
	
	/**
	 * The id (first argument) is what fromId() matches. The label is what toString() returns.
	 */
	BROWSER("Browser", "Browser", DeviceType.BROWSER),

	DESKTOP_WINDOWS("Windows", "Windows", DeviceType.DESKTOP),
	DESKTOP_MACOSX("MacOSX", "Mac OS X", DeviceType.DESKTOP),
	DESKTOP_LINUX("Linux", "Linux", DeviceType.DESKTOP),
	DESKTOP_UNIX("UNIX", "UNIX", DeviceType.DESKTOP),
	DESKTOP_SOLARIS("Solaris", "Solaris", DeviceType.DESKTOP),
	
	/**
	 * Mobile and console values are never returned by detect(). They are chosen elsewhere.
	 */
	MOBILE_WINDOWS("WindowsPhone", "Windows Phone", DeviceType.MOBILE), // for Win based phones
	MOBILE_IOS("iOS", "iOS", DeviceType.MOBILE),
	MOBILE_ANDROID("Android", "Android", DeviceType.MOBILE),
	MOBILE_BLACKBERRY("Blackberry", "Blackberry", DeviceType.MOBILE),

	CONSOLE_XBOX("XBox", "XBox", DeviceType.CONSOLE),
	CONSOLE_PLAYSTATION("Playstation", "Playstation", DeviceType.CONSOLE),
	CONSOLE_NINTENDO("Nintendo", "Nintendo", DeviceType.CONSOLE),
	CONSOLE_OUYA("Ouya", "Ouya", DeviceType.CONSOLE),

	;

	// ================================================================================================
	// Constants.
	
	/** A serializer for this enum type. */
	public static final AbstractCodec serializer = new DesktopPlatformSerializer();
	
	// ================================================================================================
	// Fields.
	
	/** Unique identifier. */
	private final String id;

	/** Human-readable name. */
	private final String label;

	/** The hardware category. */
	private final DeviceType category;
	
	private Platform(String id, String label, DeviceType category) {
		this.id = id;
		this.label = label;
		this.category = category;
	}
	
	/**
	 * Shared array returned by getAll(). Callers must not modify it.
	 */
	private static final Platform[] allPlatforms = values();
	
	public static Platform[] getAll() {
		return allPlatforms;
	}
	
	/**
	 * Detects the platform from an operating system name such as the "os.name" property.
	 * @param nameOfSystemOsName the name value of the property "os.name".
	 * @return the detected platform or null if none matches.
	 */
	public static Platform detect(String nameOfSystemOsName) {
		// The order of the checks matters. "win" is tested before "nux"/"nix", and "darwin"
		// contains "win", so it maps to Windows. "nix" catches names missing "nux". An unmatched
		// name returns null, not UNKNOWN.
		String osNameLowerCase = TextUtil.toLowerCase(nameOfSystemOsName);
		
		if (osNameLowerCase.contains("win")) {
			return DESKTOP_WINDOWS;
		} else if (osNameLowerCase.contains("mac")) {
			return DESKTOP_MACOSX;
		} else if (osNameLowerCase.contains("nux")) {
			return DESKTOP_LINUX;
		} else if (osNameLowerCase.contains("nix")) {
			return DESKTOP_UNIX;
		} else if (osNameLowerCase.contains("sunos")) {
			return DESKTOP_SOLARIS;
			
		} else {
			return null;
		}
	}

	public String getId() {
		return id;
	}
	
	public String getLabel() {
		return label;
	}
	
	public DeviceType getCategory() {
		return category;
	}

	/**
	 * Provides a platform dependent (relative) path (no file name) for a file.
	 * @param type the type of location, such as local, asset, share, etc.
	 * @param store the marketplace (if applicable, null otherwise).
	 * @param appName the app-name.
	 * @param appPack the app-package.
	 * @return the path.
	 */
	public String getPath(ResourceLocation type, AppStore store, String appName, String appPack) {
		// A null type gives an empty path. An unknown type throws.
		if (type == null) { return ""; }
		
		switch (type) {
		case LOCAL:
			return this.getLocalPath(store, appName, appPack);
		case ASSET:
			return this.getAssetPath(store, appName, appPack);
		case STORE_HOME:
			return this.getSharePath(store, appName, appPack);
		case STORE_CONF:
			return this.getStorePath(store, appName, appPack, false);
		case STORE_BASE: {
			// STORE_BASE is the STORE_CONF path plus ".inf/"; when that path is null, null is
			// returned as well.
			String basePath = this.getStorePath(store, appName, appPack, false);
			return basePath != null ? basePath + ".inf/" : null;
		}
		case STORE_TEMP:
			return this.getStorePath(store, appName, appPack, true);
		default: 
			throw new BootException2("Type not implemented: " + type);
		}
	}
	
	private String getLocalPath(AppStore store, String appName, String appPack) {
		// same for everyone
		return "{LOCAL}/";
	}

	/**
	 * Get the read-only asset path. Returns null where the current setup does not allow one.
	 * @param store the app store type. Can be null.
	 * @param appName the app name.
	 * @param appPack the app package name.
	 * @return the path to look for assets or null.
	 */
	private String getAssetPath(AppStore store, String appName, String appPack) {
		if (store != null) {
			switch (store) {
			case WINDOWS:
				// The Windows store asset path applies only without a launch method. Any launch
				// method logs an error and returns null.
				if (BootSettings.AppContext.getRuntime().getLaunchMethod() == null) {
					return "ms-appx:///data/";
				} else {
					Log.error("getPathAsset(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLaunchMethod() + "\n and market: " + store);
					return null;
				}
			default:
				// continue
			}
		}
		
		// A launch method takes precedence over local mode, and only desktop platforms get a path.
		if (BootSettings.AppContext.getRuntime().getLaunchMethod() != null) {
			switch (BootSettings.AppContext.getRuntime().getLaunchMethod()) {
			case JAREXE:
				if (this.category == DeviceType.DESKTOP) {
					return "{CLASS}/data/";
				} else {
					Log.error("getPathAsset(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLaunchMethod() + "\n and environment tech: " + this.category);
					return null;
				}
				
			case GETDOWN:
			case GETDOWN_NT:
				if (this.category == DeviceType.DESKTOP) {
					return "{STORE}/exec/data/";
				} else {
					Log.error("getPathAsset(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLaunchMethod() + "\n and environment tech: " + this.category);
					return null;
				}

			default: 
				Log.error("getPathAsset(...) not implemented for \n" + BootSettings.AppContext.getRuntime().getLaunchMethod());
				return null;
			}
			
		} else if (BootSettings.AppContext.getRuntime().getLocalMode() != null) {
			switch (BootSettings.AppContext.getRuntime().getLocalMode()) {
			case LOCAL:
				if (this.category == DeviceType.DESKTOP) {
					return "{ASSET}/";
				} else {
					Log.error("getPathAsset(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			case LOCAL_IDE:
				if (this.category == DeviceType.DESKTOP) {
					// Uses the first three characters of the working directory name. A name
					// shorter than 3 characters throws StringIndexOutOfBoundsException. For
					// example, ".../abcgame" gives "{LOCAL}/../abc_data/".
					return "{LOCAL}/../" + this.getWorkingName().substring(0, 3) + "_data/";
				} else {
					Log.error("getPathAsset(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			default: 
				Log.error("getPathAsset(...) not implemented for \n" + BootSettings.AppContext.getRuntime().getLocalMode());
				return null;
			}
			
		} else {
			// just specified as fallback
			return "{ASSET}/";
		}
	}

	/**
	 * Get the share home path used for the STORE_HOME location.
	 * @param store the app store type. Can be null.
	 * @param appName the app name.
	 * @param appPack the app package name.
	 * @return the share path or null where not valid.
	 */
	private String getSharePath(AppStore store, String appName, String appPack) {
		// Unlike getAssetPath and getStorePath, the store is not consulted. An unsupported local
		// mode throws instead of returning null.
		if (BootSettings.AppContext.getRuntime().getLocalMode() != null) {
			// some env specialties
			switch (BootSettings.AppContext.getRuntime().getLocalMode()) {
			case LOCAL:
				if (this.category == DeviceType.DESKTOP) {
					return "{LOCAL}/home/";
				} else {
					Log.error("getPathShare(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			case LOCAL_IDE:
				if (this.category == DeviceType.DESKTOP) {
					return "{LOCAL}/../bin/" + this.getModePath() + "/ide/home/";
				} else {
					Log.error("getPathShare(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			default: 
				throw new BootException2("getPathStore(...) not implemented for \n" + BootSettings.AppContext.getRuntime().getLocalMode());
			}
		} else {
			return "{SHARE}/";
		}
	}

	/**
	 * Get the storage path used for the STORE_CONF, STORE_BASE and STORE_TEMP locations.
	 * @param store the app store type. Can be null.
	 * @param appName the app name used e.g. for the path.
	 * @param appPack the app package name used e.g. for the path.
	 * @param temporary when true will return a temporary location.
	 * @return the storage path or null where not valid.
	 */
	private String getStorePath(AppStore store, String appName, String appPack, boolean temporary) {
		// The store is checked before local mode. WINDOWS and APPLE stores return or fail here, so
		// the local-mode branches below are never reached for them.
		if (store != null) {
			// some store specialties to consider
			switch (store) {
			case WINDOWS:
				if (BootSettings.AppContext.getRuntime().getLocalMode() == null) {
					return "ms-appdata:///" + (temporary ? "temp/" : "local/");
				} else {
					Log.error("getPathStore(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and market: " + store);
					return null;
				}

			case APPLE:
				if (BootSettings.AppContext.getRuntime().getLocalMode() == null) {
					
					switch (this) {
					case DESKTOP_MACOSX:
						// sandbox container path, relative to the home directory
						String safeApp = Configuration.toSafeName(appName);
						// The path is relative to the user's home, using appPack as the container
						// id. For example, appPack "com.x.g" and name "My Game" give
						// "Library/Containers/com.x.g/Data/Library/Application Support/My Game/".
						return "Library/Containers/" + appPack + "/Data/Library/Application Support/" + safeApp + "/" + (temporary ? "tmp/" : "");
					default:
						return (temporary ? "{CACHE}/" : "{STORE}/");
					}
					
				} else {
					Log.error("getPathStore(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and market: " + store);
					return null;
				}
				
			default:
				// continue
			}
		}
		
		if (BootSettings.AppContext.getRuntime().getLocalMode() != null) {
			// some env specialties
			switch (BootSettings.AppContext.getRuntime().getLocalMode()) {
			case LOCAL:
				if (this.category == DeviceType.DESKTOP) {
					return "{LOCAL}/" + (temporary ? "temp/" : "user/");
				} else {
					Log.error("getPathStore(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			case LOCAL_IDE:
				if (this.category == DeviceType.DESKTOP) {
					return "{LOCAL}/../bin/" + this.getModePath() + "/ide/" + (temporary ? "temp/" : "user/");
				} else {
					Log.error("getPathStore(...) not valid for \n" + BootSettings.AppContext.getRuntime().getLocalMode() + "\n and environment tech: " + this.category);
					return null;
				}

			default: 
				throw new BootException2("getPathStore(...) not implemented for \n" + BootSettings.AppContext.getRuntime().getLocalMode());
			}
		} else {
			// GETDOWN_NT keeps temp and user data under {STORE}. Other launches use separate
			// {CACHE} and {STORE} roots.
			if (BootSettings.AppContext.getRuntime().getLaunchMethod() == LaunchMethod.GETDOWN_NT) {
				return "{STORE}/" + (temporary ? "temp/" : "user/");
				
			} else {
				// else fallback
				return (temporary ? "{CACHE}/" : "{STORE}/");				
			}
		}
	}
	
	private String getModePath() {
		// Reads the global app configuration, so it must already be set when an IDE local-mode
		// path is requested.
		String appMode = BootSettings.AppContext.getConfiguration().getAppMode();
		if (appMode != null) {
			return this.getWorkingName() + "/mode_" + appMode;
		} else {
			return this.getWorkingName() + "/mode";
		}
	}

	private String getWorkingName() {
		// Last segment of the absolute working directory, with backslashes normalised. For
		// example, "C:\\dev\\game" gives "game".
		String cwd = new File("").getAbsolutePath();
		cwd = TextUtil.replaceChar(cwd, '\\', '/');
		return cwd.substring(cwd.lastIndexOf('/') + 1);
	}

	/**
	 * Case-sensitive exact match on id. Returns null when no platform matches, including for a
	 * null id.
	 */
	public static Platform fromId(String id) {
		for (int i = 0; i < Platform.getAll().length; i++) {
			if (getAll()[i].getId().equals(id)) { 
				return getAll()[i]; 
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return label;
	}

}
