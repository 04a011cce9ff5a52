package com.elvovex.lib.boot.app;

import com.elvovex.lib.base.data.version.SoftVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.base.locale.store.app.AppIdentifier;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.base.text.CharFilter;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.identity.Edition;

/**
 * The container meta data for an app: the build with its build time, the app
 * name, package, mode and path, and the marketplace configuration.
 */
public final class Configuration {
	
	// ================================================================================================
	// Constants.
	
	/** A serializer for this class. */
	public static final AbstractSerializer serializer = new ConfigurationSerializer();
	
	// ================================================================================================
	// Fields.
	
	// ================================
	// Build.
	
	final SoftVersion build;

	/**
	 * May be null when it was serialized as null.
	 */
	final CalendarTime buildTime;
	
	final boolean buildTest; 
	
	// ================================
	// App.
	
	final String appName;
	
	/**
	 * A dotted package. getAppPackName() uses its last segment when appMode is null.
	 */
	final String appPack; 
	
	/**
	 * When set, it replaces the package segment as the app's identifier.
	 */
	final String appMode;

	final String appPath;
	
	// ================================
	// Marketplace / mode.
	
	final com.elvovex.lib.boot.identity.Market market;

	final Edition marketMode;
	
	// ================================================================================================
	// Construction.

	public Configuration(SoftVersion build, CalendarTime buildTime, boolean buildTest, 
			String appName, String appPack, String appMode, String appPath, 
			com.elvovex.lib.boot.identity.Market store, Edition storeMode) {
		
		// sanity check, only logged
		if (appPath == null || !appPath.startsWith("http") || appPath.endsWith("/")) {
			Log.error("Configuration appPath needs to start with 'http...' and not have a '/' at the end (was \"" + appPath + "\").");
		}
		
		this.build = build;
		this.buildTime = buildTime;
		this.buildTest = buildTest;
		
		this.appName = appName;
		this.appPack = appPack;
		this.appPath = appPath;
		this.appMode = appMode;
		
		this.market = store;
		this.marketMode = storeMode;
	}
	
	// ================================================================================================
	// Accessors.
	
	/**
	 * Describe version of build in a single line.
	 * @return the version description.
	 */
	public String describeVersion() {
		StringBuilder str = new StringBuilder();
		// Throws NullPointerException when build is null. The same applies to toString().
		str.append("Version ").append(this.getBuild().getVersion()).append(" - ").append(this.getBuildTime());
		str.append(" - ").append(this.getMarket()).append(" - ").append(this.getMarketMode());
		
		return str.toString();
	}

	// ================================
	// High-level Build.
	
	public SoftVersion getBuild() {
		return build;
	}

	public CalendarTime getBuildTime() {
		return buildTime;
	}
	
	public boolean isBuildTest() {
		return buildTest;
	}
	
	// ================================
	// High-level App and app mode.
	
	public String getAppName() {
		return appName;
	}
	
	/**
	 * Returns a safe variant of the app name for use in file paths.
	 * @return the safe name.
	 */
	public String getAppSafeName() {
		return toSafeName(appName);
	}

	/**
	 * Returns a safe variant of the app name for use in file paths.
	 * @param name the app name, can be null.
	 * @return the safe name.
	 */
	public static String toSafeName(String name) {
		// Null becomes "Unnamed". Colon-space becomes " - " before filtering, so "A: B/C" yields
		// "A - BC". Only ASCII letters, digits, space and '-' survive.
		String safeName = name;
		if (safeName == null) {
			safeName = "Unnamed";
		}
		safeName = StringUtil2.replaceText(safeName, ": ", " - "); // turns e.g. 'A: B' into 'A - B'
		return new CharFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 -").filter(safeName);
	}

	public String getAppPack() {
		return appPack;
	}
	
	/**
	 * Compares the identifier with the app package name.
	 * @param identifier the ID (pack).
	 * @return true, if same. 
	 */
	public boolean isIdentifierMatch(AppIdentifier identifier) {
		// identifier must be non-null. This compares against getAppPackName(), not appPack.
		return ArrayUtil.equals(identifier.getId(), this.getAppPackName());
	}

	/**
	 * Used to identify the app in the app store.
	 * @return the identifier built from the package name.
	 */
	public AppIdentifier toAppIdentifier() {
		return new AppIdentifier(this.getAppPackName());
	}
	
	/**
	 * Provide the app mode if set, else the last segment of the app package.
	 * @return the package name.
	 */
	public String getAppPackName() {
		// appMode wins over appPack. With "com.x.game" and no mode the result is "game". A pack
		// without a dot is returned whole, because lastIndexOf gives -1 and +1 makes 0.
		if (appMode != null) {
			return appMode;
		} else {
			if (appPack != null) {
				return appPack.substring(StringUtil2.lastIndexOf(appPack, '.') + 1);
			} else {
				return null;
			}
		}
	}

	public String getAppMode() {
		return appMode;
	}

	public String getAppPath() {
		return appPath;
	}
	
	// ================================
	// High-level market.
	
	public boolean isMarketTest() {
		// A null market counts as not restricted.
		return market != null ? market.isRestricted() : false;
	}

	public com.elvovex.lib.boot.identity.Market getMarket() {
		return market;
	}

	public boolean hasMarketMode() {
		return marketMode != null;
	}
	
	public Edition getMarketMode() {
		return marketMode;
	}
	
	public boolean isFullMarketMode() {
		return marketMode == Edition.FULL;
	}
	
	// ================================================================================================
	// Java overloads.

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder(256);
		str.append("Build: ").append(build.getVersion());
		str.append(", ");
		str.append("Build Time: ").append(buildTime);
		str.append(", ");
		str.append("Build Test: ").append(buildTest);
		str.append("\n");

		str.append("App Name: ").append(appName);
		str.append(", ");
		str.append("App Pack: ").append(appPack);
		str.append(", ");
		str.append("App Mode: ").append(appMode);
		str.append(", ");
		str.append("App Path: ").append(appPath);
		
		str.append("\n");
		str.append("Market: ").append(market);
		str.append(", ");
		str.append("Market Mode: ").append(marketMode);
		
		return str.toString();
	}

}
