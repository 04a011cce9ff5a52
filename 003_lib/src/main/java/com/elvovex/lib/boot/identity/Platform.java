package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

import java.io.File;

/**
 * Platform enum defines the different platforms the software can run on
 * (such as Windows, Mac OS X or a browser) - as well as the storage paths for each.
 */
public enum Platform {
    // no combination, selection possible (when not detected or not a supported one)
    UNKNOWN("Unknown", "Unknown", PlatformCategory.UNKNOWN),

    // web-browser environments (default full-potential browser)
    BROWSER("Browser", "Browser", PlatformCategory.BROWSER),

    // web-browser that support [+] extras
    BROWSER_POTENT("BrowserPotent", "Browser [+]", PlatformCategory.BROWSER),

    // supported desktop environments
    DESKTOP_WINDOWS("Windows", "Windows", PlatformCategory.DESKTOP),
    /**
     * Each constant's name is what fromName() matches and what the serializer writes, so renaming
     * one breaks stored data; the display name can change freely.
     */
    DESKTOP_MACOSX("MacOSX", "Mac OS X", PlatformCategory.DESKTOP),
    DESKTOP_LINUX("Linux", "Linux", PlatformCategory.DESKTOP),
    DESKTOP_UNIX("UNIX", "UNIX", PlatformCategory.DESKTOP),
    DESKTOP_SOLARIS("Solaris", "Solaris", PlatformCategory.DESKTOP),

    // supported mobile environments
    MOVABLE_WINDOWS("WinPhone", "Windows Phone", PlatformCategory.MOVABLE),
    MOVABLE_IOS("iOS", "iOS", PlatformCategory.MOVABLE),
    MOVABLE_ANDROID("Android", "Android", PlatformCategory.MOVABLE),
    MOVABLE_BLACKBERRY("Blackberry", "Blackberry", PlatformCategory.MOVABLE),

    // supported console environments
    CONSOLE_XBOX("XBox", "XBox", PlatformCategory.CONSOLE),
    CONSOLE_PLAYSTATION("Playstation", "Playstation", PlatformCategory.CONSOLE),
    CONSOLE_NINTENDO("Nintendo", "Nintendo", PlatformCategory.CONSOLE),
    CONSOLE_OUYA("Ouya", "Ouya", PlatformCategory.CONSOLE);

    /**
     * Provide the serializer class used to serialize and deserialize this class.
     */
    public static final AbstractSerializer serializer = new PlatformSerializer();

    /**
     * Cached once so getAll() and the lookups don't clone the array on every call; callers share
     * this array and must not modify it.
     */
    private static final Platform[] values = values();

    //

    /**
     * Returns all platforms.
     */
    public static Platform[] getAll() {
        return values;
    }

    /**
     * Returns the desktop platform matching the given operating system name, or UNKNOWN.
     */
    public static Platform fromOsName(String osName) {
        // Checks run in order and stop at the first hit, so "win" is tested before the others; for
        // example "Darwin" contains "win" and maps to DESKTOP_WINDOWS, not DESKTOP_MACOSX. "nux"
        // comes before "nix" so Linux stays Linux.
        String lowerCase = StringUtil2.toLower(osName);
        if (lowerCase.contains("win")) {
            return DESKTOP_WINDOWS;
        } else if (lowerCase.contains("mac")) {
            return DESKTOP_MACOSX;
        } else if (lowerCase.contains("nux")) {
            return DESKTOP_LINUX;
        } else if (lowerCase.contains("nix")) {
            return DESKTOP_UNIX;
        } else if (lowerCase.contains("sunos")) {
            return DESKTOP_SOLARIS;
        }
        // Anything unmatched, including a browser or mobile OS name, ends up here.
        return UNKNOWN;
    }

    //

    final String name;
    private final String displayName;
    private final PlatformCategory category;

    //

    private Platform(String name, String displayName, PlatformCategory category) {
        this.name = name;
        this.displayName = displayName;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public PlatformCategory getCategory() {
        return category;
    }

    /**
     * Returns the current path to the specified storage based on currently set environment – OR NULL if not available!
     *
     * @return the currently set store path resolved
     */
    public String getPath(StorageType storageType, Market market, String appName, String appPack) {
        // handle null
        if (storageType == null) {
            // A null type gives an empty string, while an unavailable path gives null, so callers
            // have to handle both.
            return "";
        }

        // get path
        switch (storageType) {
            case LOCAL:
                return getLocalPath(market, appName, appPack);
            case ASSET:
                return (getAssetPath(market, appName, appPack));
            case STORE_HOME:
                return getSharePath(market, appName, appPack);
            case STORE_CONF:
                return getStorePath(market, appName, appPack, false);
            case STORE_BASE:
            {
                // Same base as STORE_CONF with an ".inf/" subfolder added; if getStorePath()
                // returns null, null is returned as well.
                String basePath = getStorePath(market, appName, appPack, false);
                return basePath != null ? basePath + ".inf/" : null;
            }
            case STORE_TEMP:
                return getStorePath(market, appName, appPack, true);
            default:
                // Reached only if StorageType gains a value with no case here.
                throw new RuntimeBootException("Type not implemented: " + storageType);
        }
    }

    private String getLocalPath(Market market, String appName, String appPack) {
        // return path that points to where the local executable is (local path)
        return "{LOCAL}/";
    }

    private String getAssetPath(Market market, String appName, String appPack) {
        // windows metro?
        if (market != null) {
            // The market check runs before the environment checks, so a WINDOWS market takes
            // precedence over IDE or local mode.
            switch (market) {
                case WINDOWS:
                    if (category == PlatformCategory.DESKTOP) {
                        return "ms-appx:///data/";
                    } else {
                        Log.warn("Env.getPathAsset(...) not valid for market: " + market);
                        return null;
                    }
                default:
                    break;
            }
        }

        // The environment checks are tried in this order and the first true one wins; only desktop
        // platforms get a path in these modes.
        if (BootController.systemInfo.isClassPath()) {
            if (category == PlatformCategory.DESKTOP) {
                return "{CLASS}/data/";
            } else {
                Log.warn("Env.getPathAsset(...) not valid for environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isStoreExec()) {
            if (category == PlatformCategory.DESKTOP) {
                return "{STORE}/exec/data/";
            } else {
                Log.warn("Env.getPathAsset(...) not valid for environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isIde()) {
            // in IDE, data folder lies next to the working folder
            if (category == PlatformCategory.DESKTOP) {
                // Takes the first three characters of the working folder name; for example
                // "abcgame" gives "{LOCAL}/../abc_data/". A folder name shorter than three
                // characters throws.
                return "{LOCAL}/../" + getFolderName().substring(0, 3) + "_data/";
            } else {
                Log.warn("Env.getPathAsset(...) not valid for IDE and environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isLocal()) {
            if (category == PlatformCategory.DESKTOP) {
                return "{ASSET}/";
            } else {
                Log.warn("Env.getPathAsset(...) not valid for local path and environment: " + category);
                return null;
            }
        } else {
            // default to public data
            return "{ASSET}/";
        }
    }

    private String getSharePath(Market market, String appName, String appPack) {
        if (BootController.systemInfo.isIde()) {
            if (category == PlatformCategory.DESKTOP) {
                return "{LOCAL}/../bin/" + getModePath() + "/ide/home/";
            } else {
                Log.warn("Env.getPathShare(...) not valid for IDE and environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isLocal()) {
            if (category == PlatformCategory.DESKTOP) {
                return "{LOCAL}/home/";
            } else {
                Log.warn("Env.getPathShare(...) not valid for local path and environment: " + category);
                return null;
            }
        } else {
            // default to just share path always
            return "{SHARE}/";
        }
    }

    private String getStorePath(Market market, String appName, String appPack, boolean temp) {
        // metro windows?
        if (market != null) {
            // APPLE returns from every branch, and only markets other than WINDOWS and APPLE fall
            // through to the environment checks below.
            switch (market) {
                case WINDOWS:
                    if (BootController.systemInfo.isIde() || BootController.systemInfo.isLocal()) {
                        Log.warn("Env.getPathStore(...) not valid for market: " + market);
                        return null;
                    } else {
                        // windows metro uses this
                        return "ms-appdata:///" + (temp ? "temp/" : "local/");
                    }
                case APPLE: {
                    if (BootController.systemInfo.isIde() || BootController.systemInfo.isLocal()) {
                        Log.warn("Env.getPathStore(...) not valid for market: " + market);
                        return null;
                    }

                    // apple is different...
                    switch (this) {
                        case DESKTOP_MACOSX: {
                            // apple macOS/OSX uses this (sandboxed internal store dir)
                            String path = BuildConfig.sanitizeName(appName);
                            // The temp path adds a "tmp/" subfolder while the store path ends at
                            // the app folder; appPack is inserted unchanged, so a null becomes
                            // "null".
                            return "Library/Containers/" + appPack + "/Data/Library/Application Support/" + path + "/" + (temp ? "tmp/" : "");
                        }
                        // other/unknown
                        default:
                            // use cache for temp - and store for home
                            return temp ? "{CACHE}/" : "{STORE}/";
                    }
                }
                // default otherwise...
                default: {
                    //nothing else... keep going.
                }
            }
        }

        if (BootController.systemInfo.isIde()) {
            if (category == PlatformCategory.DESKTOP) {
                // in IDE, separate store directory
                return "{LOCAL}/../bin/" + getModePath() + "/ide/" + (temp ? "temp/" : "user/");
            } else {
                Log.warn("Env.getPathStore(...) not valid for IDE and environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isLocal()) {
            if (category == PlatformCategory.DESKTOP) {
                // when local -> we look at a directory relative to the local path
                return "{LOCAL}/" + (temp ? "temp/" : "user/");
            } else {
                Log.warn("Env.getPathStore(...) not valid for local path and environment: " + category);
                return null;
            }
        } else if (BootController.systemInfo.isStoreSeparated()) {
            // store with separate temp and user folders
            return "{STORE}/" + (temp ? "temp/" : "user/");
        } else {
            // default to cache for temp - and store otherwise
            return temp ? "{CACHE}/" : "{STORE}/";
        }
    }

    private String getModePath() {
        String modeName = BootController.systemInfo.getBuildConfig().getAppMode();
        // Example: mode "demo" in folder "game" gives "game/mode_demo"; with no mode it gives
        // "game/mode".
        return (modeName != null ? getFolderName() + "/mode_" + modeName : getFolderName() + "/mode");
    }

    private String getFolderName() {
        // The working directory, normalised to forward slashes, with its last segment kept; for
        // example "C:\work\game" gives "game".
        String dir = new File("").getAbsolutePath();
        dir = StringUtil2.replaceChar(dir, '\\', '/');
        dir = dir.substring(dir.lastIndexOf('/')+1);
        return dir;
    }

    //

    /**
     * Returns the platform based on the name OR NULL if not matching any platform!
     *
     * @return the matching platform or null
     */
    public static Platform fromName(String name) {
        // find matching environment
        for (int i = 0; i < getAll().length; i++) {
            if (getAll()[i].getName().equals(name)) {
                return (getAll()[i]);
            }
        }

        // not found
        return null;
    }

    //

    @Override
    public String toString() {
        // toString() gives the display name, so it must not be used for persistence. Use getName()
        // instead.
        return displayName;
    }
}
