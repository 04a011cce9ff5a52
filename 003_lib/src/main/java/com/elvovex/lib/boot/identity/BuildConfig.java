package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.net.connect.HostUtil;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.text.AllowedCharsFilter;
import com.elvovex.lib.text.StringUtil2;

public final class BuildConfig {
	
	public static final AbstractSerializer SERIALIZER = new BuildConfigSerializer();
	
	// fields...
	
	final SemanticVersion build;
	final CalendarTime buildTime;
	final boolean devel;

	final String stage; // e.g. host with optional port
	
	final String appName;
	final String appPack;
	final String appMode; // e.g. "standard" or "admin" or "user"
	
	final String appPath; // no ending slash!

	final Market market;
	final Edition marketMode;

	public BuildConfig(SemanticVersion build, CalendarTime buildTime, boolean devel, String stage, String appName, 
			String appPack, String appMode, String appPath, Market market, Edition marketMode) {
		// verify
		if (appPath == null || !appPath.startsWith("http") || appPath.endsWith("/")) {
			Log.error("Configuration appPath needs to start with 'http...' and not have a '/' at the end (was \"" + appPath + "\").");
		}
		
		this.build = build;
		this.buildTime = buildTime;
		this.devel = devel;
		this.stage = stage;
		this.appName = appName;
		this.appPack = appPack;
		this.appMode = appMode;
		this.appPath = appPath;
		this.market = market;
		this.marketMode = marketMode;
	}
	
	// getter/setter
	
	public SemanticVersion getBuild() {
		return build;
	}
	
	public CalendarTime getBuildTime() {
		return buildTime;
	}
	
	// supplementary getter/setter
	
	public boolean isDevel() {
		return devel;
	}

	public boolean isLocalhost() {
		return stage != null ? stage.startsWith("localhost") : false;
	}
	
	public String getStage() {
		return stage;
	}
	
	public String getHost() {
		return HostUtil.hostOf(stage);
	}
	
	public int getPort() {
		return (stage != null ? stage.startsWith("localhost") : false) ?
				HostUtil.portOrDefault(stage, 8100) : HostUtil.portOrDefault(stage, 80);
	}
	
	public String getAppName() {
		return appName;
	}
	
	/**
	 * The app name up to its first ": " (the name without its subtitle), e.g. for the macOS window title.
	 */
	public String getShortTitle() {
		if (appName == null) {
			return null;
		}
		int i = appName.indexOf(": ");
		return i < 0 ? appName : appName.substring(0, i);
	}

	public String getSafeAppName() {
		return sanitizeName(appName);
	}
	
	public String getAppPack() {
		return appPack;
	}

	/**
	 * Replaces ": " with " - " and removes all characters that are not allowed.
	 */
	public static String sanitizeName(String name) {
		if(name == null) {
			name = "Unnamed";
		}

		name = StringUtil2.replace(name, ": ", " - ");

		return new AllowedCharsFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 -").removeDisallowed(name);
	}

	public ProductKey createAppPack() {
		return new ProductKey(getAppId());
	}
	
	public boolean matches(ProductKey appPack) {
		return ArrayUtil.equalsNullSafe(appPack.getKey(), getAppId());
	}

	/**
	 * @return the app mode if set, otherwise the last segment of the app package
	 */
	public String getAppId() {
		if(appMode != null) {
			return appMode;
		} else if(appPack != null) {
			return appPack.substring(StringUtil2.lastIndexOf2(appPack, '.') + 1);
		} else {
			return null;
		}
	}

	public String getAppMode() {
		return appMode;
	}
	
	public String getDataPath() {
    	String appPath = getAppPath();
		String appMode = getAppMode();
		String suffix = (appMode == null ? "" : "_" + appMode.substring(0, 3));
	    return appPath + "/getdown/user" + suffix + "/data/user" + suffix;
	}

	public String getAppPath() {
		return appPath;
	}
	
	public boolean hasMarket() {
		return market != null ? market.isRegionRestricted() : false;
	}
	
	public Market getMarket() {
		return market;
	}

	public boolean hasMarketMode() {
		return marketMode != null;
	}

	public Edition getMarketMode() {
		return marketMode;
	}
	
	@Override
	public String toString() {
		return "Build: " + build + ", Build Time: " + buildTime + ", Devel: " + devel + ", Stage: " + stage
				+ "\nApp Name: " + appName + ", App Pack: " + appPack + ", App Mode: " + appMode + ", App Path: " + appPath
				+ "\nMarket: " + market + ", Market Mode: " + marketMode;
	}
	
}
